package com.ralmevio.menzis.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class ObjectDeserializer {

  // Deserialize an Object from the given serialized bytes.
  public static Object deserialize(byte[] bytes)
      throws IOException, ClassNotFoundException {

    // An empty or truncated array fails here with an IOException, because the constructor reads
    // the stream header.
    ByteArrayInputStream b = new ByteArrayInputStream(bytes);
    ObjectInputStream o = new ObjectInputStream(b);
    // Return the generated Object
    return o.readObject();
  }
}
