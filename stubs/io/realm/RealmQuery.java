// Stand-in for Realm's query, written for this app: conditions on fields read by reflection,
// AND-ed unless or() joins them; beginGroup()/endGroup() nest.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final List<E> source;
    // Each group is a list of OR-ed terms, each term a list of AND-ed conditions.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(List<E> source) {
        this.source = source;
        beginGroup();
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    static Object get(Object o, String name) {
        Field f = field(o.getClass(), name);
        if (f == null) throw new IllegalArgumentException("Invalid field name: " + name);
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> term : group) {
            if (term.stream().allMatch(p -> p.test(o))) return true;
        }
        return false;
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(p);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // An unknown field name fails only when findAll tests the condition against an object, so
        // an empty source never reports it, whereas Realm rejects such a name here, when the query
        // is built.
        return add(o -> Objects.equals(get(o, fieldName), value));
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        List<Object> l = Arrays.asList(values);
        return add(o -> l.contains(get(o, fieldName)));
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        groups.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> g = groups.pop();
        return add(o -> matches(g, o));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        // These results are a one-time copy of the matches, unlike Realm's results, which stay
        // live and update as the store changes.
        RealmResults<E> r = new RealmResults<>();
        for (E o : source) if (matches(groups.getLast(), o)) r.add(o);
        return r;
    }

    public E findFirst() {
        RealmResults<E> r = findAll();
        return r.isEmpty() ? null : r.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** The largest value of the field among the matches, or null when nothing matches. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Number max(String fieldName) {
        Comparable max = null;
        for (E o : findAll()) {
            Comparable v = (Comparable) get(o, fieldName);
            if (v != null && (max == null || v.compareTo(max) > 0)) max = v;
        }
        return (Number) max;
    }
}
