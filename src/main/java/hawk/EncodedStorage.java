/*
 * Keeps the EncoderDelegate it is given in storage and declares nothing else.
 */
package hawk;

public final class EncodedStorage implements Encoder {

  public final EncoderDelegate storage;

  public EncodedStorage(EncoderDelegate storage) {
    this.storage = storage;
  }
}
