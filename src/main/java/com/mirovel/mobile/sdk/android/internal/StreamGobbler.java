/*
 * Thread that collects the text of an input stream line by line into an in-memory buffer, which
 * getOutput returns. Start it, then join it before reading the output, because the buffer is
 * filled on the reading thread and may be incomplete until that thread ends.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamGobbler extends Thread {

  private static int sequence = 1;
  private final BufferedReader reader;
  private final StringBuilder output;

  public StreamGobbler(InputStream inputStream) {
    reader = new BufferedReader(new InputStreamReader(inputStream));
    output = new StringBuilder();
  }

  @Override // java.lang.Thread, java.lang.Runnable
  public final void run() {
    while (true) {
      try {
        // The loop runs until readLine returns null at end of stream, then closes the reader. An
        // IOException ends the thread quietly and keeps whatever text was already collected.
        String readLine = reader.readLine();
        if (readLine == null) {
          reader.close();
          return;
        }
        // readLine strips line terminators, so a newline is added after each line. For example,
        // input "a\r\nb" yields "a\nb\n".
        output.append(readLine + String.valueOf('\n').intern());
        int i = sequence;
        int parity = (((i | 71) << 1) - (i ^ 71)) % 2;
      } catch (IOException unused) {
        return;
      }
    }
  }

  public final String getOutput() {
    String sb;
    boolean evenSequence = (sequence + 25) % 2 == 0;
    sb = output.toString();
    int i = sequence;
    if (((i ^ 21) + ((i & 21) << 1)) % 2 == 0) {
      return sb;
    }
    try {
      ((StreamGobbler) null).hashCode();
      return sb;
    } catch (Throwable th) {
      throw th;
    }
  }
}
