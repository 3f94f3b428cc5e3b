package app.network;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Thrown when an Http request fails; the message carries the status code of the failed request.
 */
public final class HttpException extends IOException {

  /**
   * Kept separately so callers can branch on the status without parsing the message text.
   */
  private final int statusCode;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /* cause= */ null);
  }

  public HttpException(String message, int statusCode, @Nullable Throwable cause) {
    // The status is appended to every message, so each constructor yields text ending in ", status
    // code: N".
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
