// Stand-in for Tink's ChaCha20-Poly1305 HPKE AEAD; only constructed here.
package app.core;

public final class ChaCha20Poly1305HpkeAead implements HpkeAead {
}
