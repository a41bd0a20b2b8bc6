/*
 * Realm-persisted attachment record with a server id, name, loading flag, local path and type
 * string. The path is stored as a string and turned into a java.io.File on demand, and the type
 * string is mapped by extension to a FileType carrying a MIME type. Equality follows the id when
 * present, otherwise type and name.
 */
package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class File extends RealmObject {

    @Setter @Getter private String fileId;
    @Setter @Getter private String fileName;
    @Setter @Getter boolean loading;
    @Setter private String filePath;
    @Setter private String fileType;

    public String getFilePath() {
        return filePath;
    }

    /**
     * Mapped from the stored string on every call, so fileType must be set before this is read.
     */
    public FileType getFileType() {
        return FileType.getByString(fileType);
    }

    /**
     * A null file clears the stored path.
     */
    public void setFile(java.io.File file) {
        filePath = file == null ? null : file.getAbsolutePath();
    }

    /**
     * Builds a new java.io.File on each call, or returns null when no path is stored.
     */
    public java.io.File getFile() {
        return filePath == null ? null : new java.io.File(filePath);
    }

    // Files with an id are compared by id only; otherwise by type and name
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        File file = (File) o;
        // When this file has an id, the other file's type and name are ignored.
        if (fileId != null) {
            return fileId.equals(file.fileId);
        }
        // A file without an id matches only other files without an id.
        if (file.fileId != null) {
            return false;
        }
        if (fileType != null ? !fileType.equals(file.fileType) : file.fileType != null) {
            return false;
        }
        return fileName != null ? fileName.equals(file.fileName) : file.fileName == null;
    }

    @Override
    public int hashCode() {
        int result = fileId != null ? fileId.hashCode() : 0;
        result = 31 * result + (fileType != null ? fileType.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        return result;
    }

    /**
     * Known file categories, each paired with the MIME type used for it.
     */
    public enum FileType {
        IMAGE("image/jpeg"),
        PDF("application/pdf"),
        OTHER("text/plain");

        public String mimeType;

        FileType(String mimeType) { this.mimeType = mimeType; }

        public void mimeType() { }

        /**
         * The extension is lowercased first, so it must be non-null: "PNG" gives IMAGE, "pdf"
         * gives PDF, and anything unlisted, such as "docx", gives OTHER.
         */
        public static FileType getByString(String extension) {
            switch (extension.toLowerCase()) {
                case "jpg":
                case "peg":
                case "jpeg":
                case "png": return IMAGE;
                case "pdf": return PDF;
                default: return OTHER;
            }
        }
    }
}
