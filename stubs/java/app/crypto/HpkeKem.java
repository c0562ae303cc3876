// Stand-in for Tink's X25519 HPKE KEM (X25519HpkeKem) over its KDF; only constructed here.
package app.crypto;

import app.core.HpkeKdf;

public final class HpkeKem {
    public HpkeKem(HpkeKdf kdf) {
    }
}
