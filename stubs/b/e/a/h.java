// Stand-in for the circle-menu widget's item-selected listener: a() gets the tapped sub-button's
// index.
package b.e.a;

public interface h {
    void a(int index);
}
