/*
 * All five createSocket overloads follow the same steps. The delegate creates the socket, the
 * calling thread's stats tag is set to 1, and then tagSocket applies that thread tag to the new
 * socket.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

// Tags every socket created by the delegate for traffic statistics.
public final class TrafficTaggingSocketFactory extends SocketFactory {

  private final SocketFactory delegate;

  public TrafficTaggingSocketFactory(SocketFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    Socket socket = this.delegate.createSocket(host, port);
    // The thread tag has to be set before tagSocket, which takes the tag currently set on the
    // calling thread. The tag also stays set on the thread after the method returns.
    TrafficStats.setThreadStatsTag(1);
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
    TrafficStats.setThreadStatsTag(1);
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    Socket socket = this.delegate.createSocket(host, port);
    TrafficStats.setThreadStatsTag(1);
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
    TrafficStats.setThreadStatsTag(1);
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket() throws IOException {
    // An unconnected socket is tagged as well. If the delegate throws, no tag is set and the
    // exception propagates.
    Socket socket = this.delegate.createSocket();
    TrafficStats.setThreadStatsTag(1);
    TrafficStats.tagSocket(socket);
    return socket;
  }
}
