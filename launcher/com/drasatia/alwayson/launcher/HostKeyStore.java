/*
 * Supplies a security provider named "AndroidKeyStore" whose key store and AES key generator share
 * one static map of secret keys by alias. Once install has added it, the security framework
 * creates Store and AesGenerator from the class names it registers. A key generated with a spec
 * that carries an alias is put in the map, so a later key store lookup by that alias returns it.
 * Store and load do nothing, so keys live only in that map for the life of the JVM.
 */
package com.drasatia.alwayson.launcher;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's part that Robolectric lacks: the "AndroidKeyStore" security provider, which
 * androidx.security's MasterKey and EncryptedSharedPreferences ask for. Keys are AES keys kept in
 * memory for the life of the JVM, under the alias of the KeyGenParameterSpec they were made with.
 */
public final class HostKeyStore extends Provider {
    /**
     * Shared by every Store and AesGenerator instance; a ConcurrentHashMap lets generation and
     * lookups run on different threads without locking.
     */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private HostKeyStore() {
        super("AndroidKeyStore", "1.0", "Robolectric host key store");
        // The framework builds these services from class names, so both nested classes must stay
        // public with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the provider once per JVM. */
    public static synchronized void install() {
        // Checking by name stops a second call from adding a duplicate, and synchronized keeps the
        // check and the add together.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new HostKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Reports the time of the call, not when the key was stored.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Any Key passed in is stored as a plain SecretKeySpec copied from its encoded bytes
            // and algorithm name.
            KEYS.put(alias, new SecretKeySpec(key.getEncoded(), key.getAlgorithm()));
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Raw key bytes are taken to be AES.
            KEYS.put(alias, new SecretKeySpec(key, "AES"));
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Persistence is a no-op, and passwords are ignored throughout.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Makes an AES key for a KeyGenParameterSpec (read by reflection: it is an Android class). */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Kept at 256 bits unless a spec gives a positive size or the int form of init sets one.
         */
        private int size = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            this.random = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // A spec without these methods fails with IllegalArgumentException; a key size of
                // zero or less keeps the current size.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (keySize > 0) {
                    size = keySize;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // Changes only the size; the alias and random source stay as they were.
            size = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Bits become bytes: 256 gives 32 bytes, 128 gives 16.
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Without an alias from a spec, the key is returned but never stored.
            if (alias != null) {
                KEYS.put(alias, key);
            }
            return key;
        }
    }
}
