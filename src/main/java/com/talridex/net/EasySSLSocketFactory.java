package com.talridex.net;

import com.edog.ELibrary;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpParams;

/**
 * Implements both the plain and the layered socket factory contracts of the Apache HTTP client, so
 * one instance can open new sockets and wrap existing ones.
 */
public class EasySSLSocketFactory implements LayeredSocketFactory, SocketFactory {
    private SSLContext sslcontext = null;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        ELibrary.getLibrary().i1("NzI1");
    }

    private static SSLContext createEasySSLContext() {
        return null;
    }

    private SSLContext getSSLContext() {
        return null;
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) {
        return null;
    }

    @Override
    public Socket createSocket() {
        return null;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean isSecure(Socket socket) {
        // Every socket is reported as secure, whatever socket is passed in.
        return true;
    }
}
