/*
 * A checked IOException that carries a message, a cause, or both; the cause is always attached
 * through initCause.
 */
package com.google.gson.d;

import java.io.IOException;

public final class e_2 extends IOException {
  private static final long serialVersionUID = 1L;

  public e_2(String message) {
    super(message);
  }

  public e_2(String message, Throwable cause) {
    super(message);
    initCause(cause);
  }

  public e_2(Throwable cause) {
    initCause(cause);
  }

}
