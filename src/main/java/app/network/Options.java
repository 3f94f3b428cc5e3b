package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/** A set of option values, keyed by option, that can be written into a message digest. */
public final class Options implements Key {
  /**
   * Entries are read below by position (keyAt, valueAt) rather than by key.
   */
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  private static <T> void updateEntry(Option<T> option, Object value, MessageDigest digest) {
    // Unchecked cast: set() only stores a value typed T under an Option<T>, so the pair written
    // here stays consistent.
    option.update((T) value, digest);
  }

  /** Writes every stored option and its value into the given digest. */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Entries are visited by index, so the digest depends on the map's internal order; equal
    // option sets must iterate alike to give equal digests.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      updateEntry(key, values.valueAt(i), messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // A key present with a stored value wins even over the option default; absent keys fall back
    // to getDefaultValue(), which may be null.
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  /**
   * Adds all the given options, overwriting any current values for equal options.
   *
   * @param options The options to add.
   */
  public void putAll(@NonNull Options options) {
    // Entries from the other set replace equal keys here; options only present in this set are
    // kept.
    values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
  }

  /**
   * Sets the value for the given option, replacing any current value.
   *
   * @param option The option to set.
   * @param value  The value for the option.
   */
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equality and hashing rest entirely on the stored map, so two sets are equal only when
      // every option and value match.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
