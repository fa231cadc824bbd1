/*
 * Keeps Java-serialized objects in a disk LRU cache of at most 10 MB, in a data folder under the
 * app cache. put serializes a value into the entry's single stream and commits it,
 * getAsSerializable reads it back, and remove drops it; each of the three hashes the key with md5
 * first. I/O failures are printed and swallowed, so put and remove fail silently and a failed read
 * returns null.
 */
package com.gz.yhjy.common.util.cacheutil;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Serializable objects in a DiskLruCache under the app's cache folder; keys (urls) are stored by
 * their MD5, since DiskLruCache takes only [a-z0-9_-] keys.
 */
public class DiskLruCacheHelper {
    private static final int MAX_SIZE = 10 * 1024 * 1024;
    private final DiskLruCache cache;

    public DiskLruCacheHelper(Context context) throws IOException {
        // App version 1 and one value per entry; stream 0 used below is that one value.
        cache = DiskLruCache.open(new File(context.getCacheDir(), "data"), 1, 1, MAX_SIZE);
    }

    public void put(String key, Serializable value) {
        try {
            DiskLruCache.Editor editor = cache.edit(md5(key));
            // edit returns null while another edit of the same key is open, and the value is then
            // dropped.
            if (editor == null) return;
            try (ObjectOutputStream out = new ObjectOutputStream(editor.newOutputStream(0))) {
                out.writeObject(value);
            } catch (IOException e) {
                // A failed write aborts the edit so a partial entry is not committed; the rethrow
                // ends in the outer catch.
                editor.abort();
                throw e;
            }
            editor.commit();
            // flush writes the journal so the new entry is recorded at once.
            cache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** null when nothing (readable) is stored under key. */
    public Serializable getAsSerializable(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache.get(md5(key));
            if (snapshot == null) return null;
            try (ObjectInputStream in = new ObjectInputStream(snapshot.getInputStream(0))) {
                return (Serializable) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        try {
            cache.remove(md5(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String md5(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // %032x keeps the leading zeros that BigInteger drops, so every key is 32 lowercase
            // hex digits; signum 1 keeps the number positive.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
