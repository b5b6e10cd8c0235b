/*
 * Bundles several unrelated small helpers into one class: the int R set by each constructor
 * records which layout was built, and the two untyped slots S and T are read differently by each
 * method. Every method casts S and T without checking, so callers must only use the methods that
 * match the constructor they chose. Layouts include a base file paired with a ".bak" backup, a
 * recency-ordered grouped map built as a circular doubly linked list with a key-to-node index, an
 * ordered bucket registry, a deque stack of z4_2 items, sets of integration names and packages,
 * and a forwarder that remaps media-period events and posts them to a handler. The static U holds
 * one lazily created shared instance.
 */
package io.sentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.WindowInsetsAnimation;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingDeque;

public final class r3_2 implements i5.d0_2,tc.n_2,ae.b_2,pf.j0,oe.r_2,pg.n_2,com.google.android.gms.internal.measurement.b0_2 {
    /**
     * Shared instance built by r() with double-checked locking; volatile so a thread that sees it
     * non-null also sees its fully constructed fields.
     */
    public static volatile r3_2 U;
    /**
     * Layout tag chosen by the constructor; toString formats only tags 2, 6 and 16 specially and
     * falls back to Object.toString otherwise.
     */
    public int R;
    /**
     * First slot, typed by layout: for example the base File for tag 13, the head sentinel node
     * for tag 6, or the ordered bucket-name list for tag 8.
     */
    public final Object S;
    /**
     * Second slot, typed by layout: for example the backup File for tag 13, the key-to-node
     * HashMap for tag 6, or the bucket-to-entries map for tag 8.
     */
    public final Object T;

    /**
     * Generic constructor for layouts whose slot contents the caller supplies; the first argument
     * goes into S and the second into T.
     */
    public r3_2(Object first, int kind, Object second) {
        this.R = kind;
        this.S = first;
        this.T = second;
    }

    /**
     * Finds the package that owns the app's resources by resolving one known string resource id;
     * if that id is not found, the context's own package name is returned instead.
     */
    public static String H(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                    .getResourcePackageName(com.dorvevia.unlimited.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ex) {
            // Fall back to the context's own package name.
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * The unsynchronized check skips locking once U is set, and the second check inside the lock
     * stops two racing threads from each creating an instance. Kind 0 falls into the int
     * constructor's default branch, so the shared instance holds two empty CopyOnWriteArraySets.
     */
    public static r3_2 r() {
        if (U == null) {
            synchronized(r3_2.class) {
                if( U == null) {
                    U = new r3_2(0);
                }
            }
        }
        return U;
    }

    /*
     * Restores the backup file if one exists, then opens the base file.
     */
    public final io.sentry.instrumentation.file.e_2 A() throws FileNotFoundException {
        // A backup that still exists is taken as the good copy: the base file is deleted and the
        // backup renamed over it, so the read sees the content that G last moved aside.
        if (((File) T).exists()) {
            ((File) S).delete();
            ((File) T).renameTo(((File) S));
        }
        File baseFile = (File) S;
        // Throws FileNotFoundException when neither file exists; h() reports whether either one is
        // present.
        return c7.g_2.v(new FileInputStream(baseFile), baseFile);
    }

    public final z4_2 B() {
        // Returns the most recently pushed item without removing it, or null when the deque is
        // empty.
        return (z4_2) ((Deque) S).peek();
    }

    /**
     * Appends value to the group for key. A new key gets a node at the end E scans first. For a
     * key that already has a node, a() is called on the passed key, because the map keeps the key
     * stored in the existing node.
     */
    public final void C(wc.k_2 key, Object value) {
        wc.f_2 entry = (wc.f_2) ((Map) T).get(key);
        if (entry == null) {
            entry = new wc.f_2(key);
            // A fresh node first links to itself so it forms a valid one-node ring before it is
            // spliced in.
            entry.c = entry;
            entry.d = entry;
            wc.f_2 head = (wc.f_2) S;
            // Splices the node in just before the head sentinel, which is the end where E starts;
            // i() moves nodes to the opposite end.
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            ((Map) T).put(key, entry);
        } else {
            key.a();
        }
        // The value list is created lazily, so a node that i() created for a key that was never
        // added to still has a null list.
        if (entry.b == null) {
            entry.b = new ArrayList<>();
        }
        entry.b.add(value);
    }

    @Override
    public final void D(int i, pf.f0_2 eventListenerMediaPeriodId, pf.v_2 loadEventInfo, pf.a0_2 mediaLoadData, IOException error, boolean wasCanceled) {
        // Every media event callback follows this pattern: n() translates the window index and
        // period id into the wrapping source's terms, and the event is dropped when n() returns
        // null. Otherwise a task holding this forwarder and the translated pair is posted to the
        // handler taken from field i of T.
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.v1_2 task = new ie.v1_2(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 0);
            ((fg.b0_2) handler).c(task);
        }
    }

    public final Object E() {
        // Starts at the head's predecessor, where C appends and away from where i() moves
        // requested groups, then walks backward through d.
        wc.f_2 last = ((wc.f_2) S).d;
        while (true) {
            boolean atHead = last.equals((wc.f_2) S);
            Object removed = null;
            // Reaching the sentinel means no group has any value left, so null signals that the
            // map is empty.
            if (atHead) {
                return null;
            }
            ArrayList values = last.b;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            // Takes the group's last value. For example, a group holding [x, y] yields y, and then
            // x on the next call.
            if (size > 0) {
                ArrayList lastValues = last.b;
                size--;
                removed = lastValues.remove(size);
            }
            if (removed != null) {
                return removed;
            }
            // An empty group is unlinked, dropped from the index map and has a() called on its
            // key, so a later lookup creates it again; the loop then moves on to the preceding
            // node.
            wc.f_2 previous = last.d;
            previous.c = last.c;
            last.c.d = previous;
            Map map = (Map) T;
            Object key = last.a;
            map.remove(key);
            ((wc.k_2) key).a();
            // last.d still points at the preceding node, because only the neighbours' links were
            // rewritten.
            last = last.d;
        }
    }

    @Override
    public final void F(int i, pf.f0_2 eventListenerMediaPeriodId, pf.v_2 loadEventInfo, pf.a0_2 mediaLoadData) {
        // Uses the same forwarding path as D without an error; k and s post the same u1_2 task
        // type with a different final argument.
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.u1_2 task = new ie.u1_2(this, pair, loadEventInfo, mediaLoadData, 0);
            ((fg.b0_2) handler).c(task);
        }
    }

    /**
     * Before writing, the base file is moved aside as the backup. If a backup already exists, it
     * is kept as the last good copy and the base is deleted instead. A failed rename is only
     * logged, and writing still goes ahead.
     */
    public final fg.a_2 G() throws IOException {
        if (((File) S).exists()) {
            if (((File) T).exists()) {
                ((File) S).delete();
            } else if (!((File) S).renameTo(((File) T))) {
                fg.n_2.f("AtomicFile", "Couldn't rename file " + ((File) S) + " to backup file " + ((File) T));
            }
        }
        fg.a_2 stream0;
        try {
            // The open fails when the parent directory is missing, so the directories are created
            // and the open is tried once more. A second failure, or mkdirs returning false,
            // becomes an IOException naming the file.
            stream0 = new fg.a_2(((File) S));
        } catch (FileNotFoundException throwable0) {
            File file0 = ((File) S).getParentFile();
            if (file0 != null && file0.mkdirs()) {
                try {
                    return new fg.a_2(((File) S));
                } catch (FileNotFoundException throwable1) {
                    throw new IOException("Couldn't create " + ((File) S), throwable1);
                }
            }
            throw new IOException("Couldn't create " + ((File) S), throwable0);
        }
        return stream0;
    }

    @Override
    public final void O() {}

    public final void a(Object o, String str) {
        // Records one field as "name=value" text in S for the tag-16 toString; String.valueOf
        // turns a null value into "null".
        String string1 = s1.j0.t(str, "=", String.valueOf(o));
        ((List) S).add(string1);
    }

    @Override
    public final void b(int i, pf.f0_2 eventListenerMediaPeriodId, pf.a0_2 mediaLoadData) {
        // Forwards media data only, wrapped in a w3.n_2 task; q uses the same task type to carry
        // an error.
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            w3.n_2 task = new w3.n_2(this, pair, mediaLoadData, 7);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final Object c() {
        // Builds a new zd.f_2 on each call from what the providers in S and T return, so nothing
        // is cached here.
        Context context = (Context) ((nm.a_2) S).c();
        Object provided = ((nm.a_2) T).c();
        return new zd.f_2(context, (zd.d_2) provided);
    }

    public final void d(String integration) {
        // A repeated name is ignored because S is a set, a CopyOnWriteArraySet in the default
        // layout.
        mm.h_2.f1(integration, "integration is required.");
        ((Set) S).add(integration);
    }

    public final void e(String name) {
        // Pairs each registered name with the same fixed version string.
        io.sentry.protocol.u_2 sdkPackage = new io.sentry.protocol.u_2(name, "7.16.0");
        ((Set) T).add(sdkPackage);
    }

    @Override
    public final void f(int i, pf.f0_2 eventListenerMediaPeriodId) {
        // Period-only event posted as a w1_2 task, like g, w and y, which differ only in the
        // task's last constructor argument.
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.w1_2 task = new ie.w1_2(this, pair, 1);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final void g(int i, pf.f0_2 eventListenerMediaPeriodId) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.w1_2 task = new ie.w1_2(this, pair, 0);
            ((fg.b0_2) handler).c(task);
        }
    }

    public final boolean h() {
        // True when either file exists, which matches A, since A can read from the backup alone.
        return ((File) S).exists() || ((File) T).exists();
    }

    public final Object i(wc.k_2 key) {
        // A missing key gets a new node that is indexed at once but holds no values yet.
        wc.f_2 entry = (wc.f_2) ((Map) T).get(key);
        if (entry == null) {
            entry = new wc.f_2(key);
            ((Map) T).put(key, entry);
        } else {
            key.a();
        }
        // Move the entry right after the head.
        wc.f_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        // The node is unlinked by joining its neighbours, then gets the head as predecessor and
        // the head's old successor as next. This places it at the end farthest from where E
        // starts.
        entry.d = (wc.f_2) S;
        entry.c = entry.d.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object removed;
        // Pops the group's last value, or returns null when the group has none; a freshly created
        // group stays linked and indexed even then.
        if (size > 0) {
            ArrayList entryValues = entry.b;
            size--;
            removed = entryValues.remove(size);
        } else {
            removed = null;
        }
        return removed;
    }

    @Override
    public final boolean j(Object o, File file, tc.k_2 options) {
        // Takes the bitmap out of the BitmapDrawable the resource holds, wraps it with the wc.d_2
        // from S in a cd.d_2, and hands encoding to the encoder in T.
        vc.f0_2 resource = (vc.f0_2) o;
        return ((tc.n_2) T).j(new cd.d_2(((BitmapDrawable) resource.c()).getBitmap(), (wc.d_2) S), file, options);
    }

    @Override
    public final void k(int i, pf.f0_2 eventListenerMediaPeriodId, pf.v_2 loadEventInfo, pf.a0_2 mediaLoadData) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.u1_2 task = new ie.u1_2(this, pair, loadEventInfo, mediaLoadData, 2);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final r5.o_2 l(com.google.android.gms.internal.measurement.n_2 value) {
        ((r5.o_2) S).j((String) T, value);
        return (r5.o_2) S;
    }

    @Override
    public final void m(long l) {
        // Forwards to the listener in S only when one is set; a null S makes this a no-op.
        pg.n_2 listener = (pg.n_2) S;
        if (listener != null) {
            listener.m(l);
        }
    }

    public final Pair n(int i, pf.f0_2 eventListenerMediaPeriodId) {
        // A null period id passes through, with only the index shifted. Otherwise the id is
        // accepted only if some period in holder.c has the same d value, and it is then rebuilt
        // with its a replaced by the pair (holder.b, original a). When nothing matches, returning
        // null tells the caller to drop the event.
        pf.f0_2 childMediaPeriodId = null;
        if (eventListenerMediaPeriodId != null) {
            ie.y1_2 holder = (ie.y1_2) S;
            for (int index = 0; index < holder.c.size(); index++) {
                if (((pf.f0_2) holder.c.get(index)).d == eventListenerMediaPeriodId.d) {
                    Object uid = holder.b;
                    int staticValue = ie.a_2.Y;
                    childMediaPeriodId = eventListenerMediaPeriodId.b(Pair.create(uid, eventListenerMediaPeriodId.a));
                    break;
                }
            }
            if (childMediaPeriodId == null) {
                return null;
            }
        }
        // The index is offset by holder.d. For example, with d = 3 an event for index 2 is
        // reported as index 5.
        return Pair.create(i + ((ie.y1_2) S).d, childMediaPeriodId);
    }

    @Override
    public final void o(long sequenceNumber, pg.l_2 messageWrapper, int status) {
        // Only when status is 2001 does this log the local sequence number and call v() on every
        // receiver listener before passing the event to S; any other status goes straight through.
        if ((pg.n_2) S != null) {
            if (status == 2001) {
                pg.m_2 sequenceUpdateListener = (pg.m_2) T;
                pg.b_2 mgLogger = sequenceUpdateListener.a;
                Object[] loggerInvokeParams = {sequenceUpdateListener.i};
                io.sentry.android.core.c_2.t(mgLogger.a,
                        mgLogger.c("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d",
                        loggerInvokeParams));
                // The list is a CopyOnWriteArrayList, so listeners added or removed during the
                // loop do not disturb this iteration.
                for (mg.g_2 receiverListener : (CopyOnWriteArrayList<mg.g_2>) ((mg.i_2) ((pg.m_2) T).h.S).i) {
                    receiverListener.v();
                }
            }
            ((pg.n_2) S).o(sequenceNumber, messageWrapper, status);
        }
    }

    @Override
    public final int p(tc.k_2 options) {
        // The encode strategy comes entirely from the wrapped encoder in T.
        return ((tc.n_2) T).p(options);
    }

    @Override
    public final void q(int i, pf.f0_2 eventListenerMediaPeriodId, Exception error) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            w3.n_2 task = new w3.n_2(this, pair, error, 8);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final void s(int i, pf.f0_2 eventListenerMediaPeriodId, pf.v_2 loadEventInfo, pf.a0_2 mediaLoadData) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.u1_2 task = new ie.u1_2(this, pair, loadEventInfo, mediaLoadData, 1);
            ((fg.b0_2) handler).c(task);
        }
    }

    /**
     * Returns the mutable entry list for a bucket, creating it if it is absent. Each bucket name
     * is appended to S only once, so S keeps the order of first registration that v() scans. It is
     * synchronized with v() so the list and the map change together.
     */
    public final synchronized List t(String bucket) {
        if (!((List) S).contains(bucket)) {
            ((List) S).add(bucket);
        }
        List entries = (List) ((Map) T).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) T).put(bucket, entries);
        }
        return entries;
    }

    @Override
    public final String toString() {
        switch (R) {
            case 2:
                return "Bounds{lower=" + (e3.c_2) S + " upper=" + (e3.c_2) T + "}";
            case 6:
                {
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    wc.f_2 current = ((wc.f_2) S).c;
                    boolean hadAtLeastOneItem = false;
                    // Walks forward from the head through c, printing each key with its value
                    // count, e.g. "GroupedLinkedMap( {k1:2}, {k2:0} )"; the trailing ", " is
                    // trimmed only when something was printed.
                    while (!current.equals((wc.f_2) S)) {
                        builder.append('{');
                        builder.append(current.a);
                        builder.append(':');
                        ArrayList values = current.b;
                        builder.append(values != null ? values.size() : 0);
                        builder.append("}, ");
                        current = current.c;
                        hadAtLeastOneItem = true;
                    }
                    if (hadAtLeastOneItem) {
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            case 16:
                {
                    // Prints T's simple class name followed by the strings added through a(),
                    // separated by commas, e.g. "Foo{a=1, b=x}".
                    StringBuilder builder = new StringBuilder(100);
                    builder.append(T.getClass().getSimpleName());
                    builder.append('{');
                    int size = ((List) S).size();
                    for (int index = 0; index < size; index++) {
                        builder.append((String) ((List) S).get(index));
                        if (index < size - 1) {
                            builder.append(", ");
                        }
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    public final int u(tc.f_2 parser) throws IOException {
        cd.t_2 stream = null;
        try {
            // Opens a stream over the file descriptor taken from S, wraps it with T and lets the
            // parser read it. Whatever the outcome, the finally block calls g() on the wrapper and
            // then calls a() on S again.
            FileDescriptor fileDescriptor = ((com.bumptech.glide.load.data.n_2) S).a().getFileDescriptor();
            stream = new cd.t_2(c7.g_2.w(new FileInputStream(fileDescriptor), fileDescriptor), (wc.h_2) T);
            return parser.b(stream, (wc.h_2) T);
        } finally {
            if (stream != null) {
                stream.g();
            }
            ((com.bumptech.glide.load.data.n_2) S).a();
        }
    }

    public final synchronized ArrayList v(Class dataClass, Class resourceClass) {
        // Collects distinct resource classes in bucket order, then entry order. An entry matches
        // when its a is a supertype of dataClass and its b fits resourceClass. For example, entry
        // (InputStream, Bitmap) matches the request (FileInputStream, Object) and adds Bitmap
        // once. Buckets with no map entry are skipped.
        ArrayList result = new ArrayList<>();
        for (String bucket : (List<String>) S) {
            List entries = (List) ((Map) T).get(bucket);
            if (entries == null) {
                continue;
            }
            for (id.c_2 entry : (List<id.c_2>) entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b);
                }
            }
        }
        return result;
    }

    @Override
    public final void w(int i, pf.f0_2 eventListenerMediaPeriodId) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.w1_2 task = new ie.w1_2(this, pair, 3);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final void x(int i, pf.f0_2 eventListenerMediaPeriodId, int i2) {
        // Carries the extra int i2 to the handler in a c.p_2 task.
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            c.p_2 task = new c.p_2(this, pair, i2, 4);
            ((fg.b0_2) handler).c(task);
        }
    }

    @Override
    public final void y(int i, pf.f0_2 eventListenerMediaPeriodId) {
        Pair pair = n(i, eventListenerMediaPeriodId);
        if (pair != null) {
            fg.j_2 handler = ((ie.z1_2) T).i;
            ie.w1_2 task = new ie.w1_2(this, pair, 2);
            ((fg.b0_2) handler).c(task);
        }
    }

    public final void z(ah.a_2 state) {
        ((androidx.lifecycle.d0_2) S).e(state);
        if (state instanceof i5.c0_2) {
            ((t5.i_2) T).j((i5.c0_2) state);
        } else if (state instanceof i5.a0_2) {
            i5.a0_2 failure = (i5.a0_2) state;
            ((t5.i_2) T).k(failure.V);
        }
    }

    /**
     * Same as the three-argument constructor above, except that the slot arguments come in the
     * reverse order.
     */
    public r3_2(Object second, Object first, int kind) {
        this.R = kind;
        this.T = second;
        this.S = first;
    }

    /**
     * Tag 16 builds toString output: T is the object described, and S collects the name=value
     * strings added by a().
     */
    public r3_2(Object o) {
        this.R = 16;
        com.bumptech.glide.e_2.z(o);
        this.T = o;
        this.S = new ArrayList<>();
    }

    /**
     * Tag 4 fills both slots from static fields of ba.b_2.
     */
    public r3_2() {
        ba.a_2 firstValue = ba.b_2.b;
        ch.i_2 secondValue = ba.b_2.a;
        this.R = 4;
        this.S = firstValue;
        this.T = secondValue;
    }

    /**
     * Tag 22 parses the URL once, so a bad string fails at construction: URI.create throws
     * IllegalArgumentException for bad syntax, and toURL failures are rethrown as one.
     */
    public r3_2(String url, HashMap headers) {
        this.R = 22;
        mm.h_2.f1(url, "url is required");
        try {
            this.S = URI.create(url).toURL();
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", ex);
        }
        this.T = headers;
    }

    /**
     * Builds default slot contents for tags that need no other arguments: 1 gets two
     * LinkedHashMaps, 3 an observable and a t5.i_2, 6 a sentinel node and an index map, 8 a bucket
     * list and map, and 12 a 512-byte buffer with a DataOutputStream writing into it. Every other
     * tag, 0 included, gets two CopyOnWriteArraySets.
     */
    public r3_2(int kind) {
        this.R = kind;
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 6) {
                    if (kind != 8) {
                        if (kind != 12) {
                            this.S = new CopyOnWriteArraySet<>();
                            this.T = new CopyOnWriteArraySet<>();
                            return;
                        }
                        this.S = new ByteArrayOutputStream(512);
                        this.T = new DataOutputStream((ByteArrayOutputStream) this.S);
                        return;
                    }
                    this.S = new ArrayList<>();
                    this.T = new HashMap<>();
                    return;
                }
                this.S = new wc.f_2(null);
                this.T = new HashMap<>();
                return;
            }
            this.S = new androidx.lifecycle.d0_2();
            this.T = new t5.i_2();
            // z reads both slots, so the initial state can only be published after S and T are
            // assigned.
            z(i5.d0_2.w);
            return;
        }
        this.S = new LinkedHashMap<>();
        this.T = new LinkedHashMap<>();
    }

    /**
     * Tag 23 uses the deque as a stack seeded with item; push adds at the front, so B() sees the
     * newest item.
     */
    public r3_2(l0 logger, z4_2 item) {
        this.R = 23;
        this.S = new LinkedBlockingDeque<>();
        mm.h_2.f1(logger, "logger is required");
        this.T = logger;
        ((Deque) this.S).push(item);
    }

    /**
     * Tag 13 derives the backup path by appending ".bak", e.g. "data.bin" pairs with
     * "data.bin.bak".
     */
    public r3_2(File file) {
        this.R = 13;
        this.S = file;
        this.T = new File(file.getPath() + ".bak");
    }

    public r3_2(r3_2 pair) {
        // Copies another stack: its last, oldest item is copied first through the tag-23
        // constructor, then the rest are pushed from oldest to newest, so the copy keeps the same
        // order with every item duplicated through new z4_2.
        this((l0) pair.T, new z4_2((z4_2) ((Deque) pair.S).getLast()));
        Iterator iter = ((Deque) pair.S).descendingIterator();
        // The oldest item was already copied above.
        if (iter.hasNext()) {
            iter.next();
        }
        while (iter.hasNext()) {
            z4_2 item = new z4_2((z4_2) iter.next());
            ((Deque) this.S).push(item);
        }
    }

    public r3_2(WindowInsetsAnimation.Bounds bounds) {
        this.R = 2;
        // Tag 2 converts the platform insets bounds into e3.c_2 values for the lower and upper
        // bounds.
        this.S = e3.c_2.c(bounds.getLowerBound());
        this.T = e3.c_2.c(bounds.getUpperBound());
    }
}
