package codepro;

/**
 * One step of a block transform over a shared CipherState.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
