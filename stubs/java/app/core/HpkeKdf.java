// Stand-in for Tink's HKDF-SHA256 HPKE KDF (HkdfHpkeKdf); only constructed here.
package app.core;

public final class HpkeKdf {
}
