/*
 * Declares a resolver that takes a request, which exposes a source and a size, and a continuation
 * object.
 */
package app.callbacks;

import nc.d_2;

import u5.g_2;

import v5.h_2;

public interface Resolver {
   public Object resolve(Request request, d_2 continuation);

   public interface Request {
      g_2 getSource();

      h_2 getSize();
   }
}
