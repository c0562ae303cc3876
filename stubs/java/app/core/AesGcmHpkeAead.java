// Stand-in for Tink's AES-GCM HPKE AEAD (key length 16 or 32); only constructed here, keeping its key length.
package app.core;

public final class AesGcmHpkeAead implements HpkeAead {
    public final int keyLength;

    /**
     * Tink's constructor rejects key lengths other than 16 and 32; this stub accepts any.
     */
    public AesGcmHpkeAead(int keyLength) {
        this.keyLength = keyLength;
    }
}
