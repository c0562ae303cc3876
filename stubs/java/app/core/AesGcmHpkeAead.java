// Stand-in for Tink's AES-GCM HPKE AEAD (key length 16 or 32); only constructed here.
package app.core;

public final class AesGcmHpkeAead implements HpkeAead {
    public AesGcmHpkeAead(int keyLength) {
    }
}
