/*
 * Passes receiver, owner, name, signature and flags to y_2. The first constructor uses no
 * receiver, takes the owner from the given object's f(), and sets flags to 1 unless that object is
 * an A1.c_2, otherwise 0.
 */
package kotlin.jvm.internal;

public class z_2 extends y_2 {
  public z_2(A1.e owner, String name, String signature) {
    super(e.NO_RECEIVER, ((g_2) owner).f(), name, signature, !(owner instanceof A1.c_2) ? 1 : 0);
  }

  @Override
  public Object get(Object receiver) {
    getGetter();
    throw null;
  }

  public void set(Object receiver, Object value) {
    getSetter();
    throw null;
  }

  public z_2(Class owner, String name, String signature, int flags) {
    super(e.NO_RECEIVER, owner, name, signature, flags);
  }

  public z_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
