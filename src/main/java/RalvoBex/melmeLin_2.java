/*
 * A file-system abstraction with one shared default instance, yGuCQJE_hunter, that works directly
 * on java.io.File. The three open methods pass the file to static methods of daldeNo_2, and
 * garteVel and melriRix retry once after creating the parent directories when the first attempt
 * throws FileNotFoundException. delete, rename and deleteContents turn a failed java.io operation
 * into an IOException. rename relies on delete to clear the destination first, and deleteContents
 * calls itself to empty subdirectories before removing them.
 */
package RalvoBex;

import YKCVtDg_hunter.BVXKE33_hunter_2;
import YKCVtDg_hunter.PCdDbSc_hunter_2;
import YKCVtDg_hunter.daldeNo_2;
import melmeLin.TextDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface melmeLin_2 {
    /**
     * The instance keeps no state of its own, so one shared object can serve every caller.
     */
    public static final melmeLin_2 yGuCQJE_hunter = new melmeLin_2() {
        @Override
        public PCdDbSc_hunter_2 draviTix(File file) throws FileNotFoundException {
            // Unlike garteVel and melriRix there is no retry here, so a missing parent directory
            // reaches the caller as FileNotFoundException.
            return daldeNo_2.draviTix(file);
        }

        @Override
        public BVXKE33_hunter_2 garteVel(File file) throws FileNotFoundException {
            try {
                return daldeNo_2.garteVel(file);
            } catch (FileNotFoundException unused) {
                // The parent directory may be missing; create it and retry once.
                file.getParentFile().mkdirs();
                // If the second attempt also fails, its FileNotFoundException propagates; the
                // result of mkdirs is not checked.
                return daldeNo_2.garteVel(file);
            }
        }

        @Override
        public BVXKE33_hunter_2 melriRix(File file) throws FileNotFoundException {
            try {
                return daldeNo_2.melriRix(file);
            } catch (FileNotFoundException unused) {
                // The parent directory may be missing; create it and retry once.
                file.getParentFile().mkdirs();
                return daldeNo_2.melriRix(file);
            }
        }

        @Override
        public void delete(File file) throws IOException {
            // File.delete returns false both when nothing was there and when removal failed; the
            // exists check throws only in the second case, so deleting an absent file does
            // nothing.
            if (!file.delete() && file.exists()) {
                throw new IOException(TextDecoder.decode(new byte[]{}, "") + file);
            }
        }

        @Override
        public boolean exists(File file) {
            return file.exists();
        }

        @Override
        public long size(File file) {
            return file.length();
        }

        @Override
        public void rename(File file, File file2) throws IOException {
            // File.renameTo may refuse to overwrite an existing destination, so file2 is removed
            // first; an absent file2 is fine because delete tolerates it.
            delete(file2);
            if (!file.renameTo(file2)) {
                throw new IOException(TextDecoder.decode(new byte[]{}, "") + file + TextDecoder.decode(new byte[]{}, "") + file2);
            }
        }

        @Override
        public void deleteContents(File file) throws IOException {
            File[] listFiles = file.listFiles();
            // listFiles returns null when the path is not a readable directory, so that case is
            // reported rather than treated as empty.
            if (listFiles == null) {
                throw new IOException(TextDecoder.decode(new byte[]{}, "") + file);
            }
            // Only the entries are removed and the directory itself stays; an empty directory
            // returns without doing anything.
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a directory
                    // that still has entries.
                    deleteContents(file2);
                }
                if (!file2.delete()) {
                    throw new IOException(TextDecoder.decode(new byte[]{}, "") + file2);
                }
            }
        }
    };

    void delete(File file) throws IOException;

    void deleteContents(File file) throws IOException;

    boolean exists(File file);

    /**
     * The first argument is the source and the second the destination, which is replaced if
     * present.
     */
    void rename(File file, File file2) throws IOException;

    long size(File file);

    PCdDbSc_hunter_2 draviTix(File file) throws FileNotFoundException;

    BVXKE33_hunter_2 garteVel(File file) throws FileNotFoundException;

    BVXKE33_hunter_2 melriRix(File file) throws FileNotFoundException;
}
