// Stand-in for the collections library's set base.
package app.ads;

import java.util.AbstractSet;

public abstract class AbstractSetBase<E> extends AbstractSet<E> {
}
