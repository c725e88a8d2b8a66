/*
 * Immutable pair of library name and version with value equality: two pairs are equal exactly when
 * both strings are equal, and the hash is built from both so equal pairs hash alike.
 */
package app.versioning;

/** Data class for libraryName and its associated version. */
public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Nulls are rejected here, so the other methods never meet a null field.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName)
          && this.version.equals(that.version);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR per field with wrapping int overflow: the result is (1000003 ^
    // libraryName.hashCode()) * 1000003 ^ version.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version + "}";
  }
}
