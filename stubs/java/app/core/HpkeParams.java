// Stand-in for Tink's HpkeParams proto: the AEAD, KDF and KEM as protobuf enum indexes (proto number + 2).
package app.core;

public interface HpkeParams {
    int aeadId();

    int kdfId();

    int kemId();
}
