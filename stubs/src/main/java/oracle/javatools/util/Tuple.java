// Stands in for JDeveloper's class oracle.javatools.util.Tuple.
package oracle.javatools.util;

/**
 * A pair of values.
 */
public class Tuple<A, B>
{
  private final A _object1;
  private final B _object2;

  public Tuple(A object1, B object2)
  {
    _object1 = object1;
    _object2 = object2;
  }

  public A object1()
  {
    return _object1;
  }

  public B object2()
  {
    return _object2;
  }
}
