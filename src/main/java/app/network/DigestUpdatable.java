package app.network;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** Something that writes its state into a message digest. */
public interface DigestUpdatable {
  void updateDigest(@NonNull MessageDigest messageDigest);
}
