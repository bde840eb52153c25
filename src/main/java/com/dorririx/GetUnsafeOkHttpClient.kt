/*
 * Builds an OkHttpClient whose TLS socket factory comes from an SSLContext set up with the
 * platform's default X509 trust manager. Certificate chains are therefore checked against the
 * system's trusted roots. Any failure during setup is rethrown wrapped in a RuntimeException, so
 * this code never returns null despite the nullable type.
 */
package com.dorririx

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object GetUnsafeOkHttpClient {

    fun get(): OkHttpClient? {
        try {
            // Use the platform's default trust manager to validate certificate chains
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManager: X509TrustManager =
                trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

            // Install the default trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), java.security.SecureRandom())

            // Create an ssl socket factory with the default trust manager
            val sslSocketFactory: SSLSocketFactory =
                sslContext.getSocketFactory()

            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            // OkHttp receives the same trust manager that backs the socket factory, which it needs
            // for its own certificate handling.
            builder.sslSocketFactory(sslSocketFactory, trustManager)

            return builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
