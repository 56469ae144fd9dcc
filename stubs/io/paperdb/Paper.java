/*
 * Stand-in for the Paper key-value store (not served by any registry here): each key is one file
 * in the app's files folder, holding the value in Java serialization, so what one widget update
 * writes a later read returns.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Paper {
    private static File folder;

    public static void init(Context context) {
        folder = new File(context.getFilesDir(), "io.paperdb");
        folder.mkdirs();
    }

    public static Book book() {
        if (folder == null) {
            throw new IllegalStateException("Paper.init must be called first");
        }
        return new Book(folder);
    }

    public static class Book {
        private final File folder;

        Book(File folder) {
            this.folder = folder;
        }

        public <T> Book write(String key, T value) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key + ".pt")))) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new RuntimeException("Paper could not write " + key, e);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T read(String key) {
            File file = new File(folder, key + ".pt");
            if (!file.exists()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new RuntimeException("Paper could not read " + key, e);
            }
        }
    }
}
