// Stand-in for Tink's HPKE AEAD interface (hybrid.internal.HpkeAead).
package app.core;

public interface HpkeAead {
}
