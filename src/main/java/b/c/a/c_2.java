package b.c.a;

import b.c.a.n.n.l;

import java.util.List;
import java.util.Map;

/**
 * Mutable builder state whose fields default to null except the map, the value 4 and the empty
 * factory.
 */
public final class c_2 {
    public l b;
    public b.c.a.n.n.c0.d_2 c;
    public b.c.a.n.n.c0.b_2 d;
    public b.c.a.n.n.d0.i e;
    public b.c.a.n.n.e0.a_2 f;
    public b.c.a.n.n.e0.a_2 g;
    public b.c.a.n.n.d0.a_2.a_3 h;
    public b.c.a.n.n.d0.j i;
    public b.c.a.o.d_2 j;
    public b.c.a.o.l.b_2 m;
    public b.c.a.n.n.e0.a_2 n;
    public List<b.c.a.r.d_2<Object>> o;
    public final Map<Class<?>, k<?, ?>> a = new a.f.a_2<>();
    /**
     * Starts at 4.
     */
    public int k = 4;
    public b_2.a_2 l = new b_2.a_2() {};
}
