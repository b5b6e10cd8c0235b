/*
 * Gathers unrelated static helpers alongside one object that implements many callback interfaces
 * at once. getOrCreateDbWrapper is the one static helper that keeps state, and it keeps it in the
 * holder it is given, not in this class. The class declares no instance fields, so a single object
 * can stand in for every interface. Most callbacks do nothing or return a fixed value such as
 * true, 1, 0.0F, an empty list or the instance itself. The callbacks that do real work build
 * locales, wrap an SQLite open helper with Sentry's helper, run one UPDATE on WorkSpec, and answer
 * format queries according to whether format.f0 is set.
 */
package app.core2;

import a5.e_2;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.annotations.j_2;

import i.r0_2;

import i2.f_2;

import app.error4.v0_2;

import io.sentry.f3_2;
import io.sentry.l3_2;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kp.d0_2;
import kp.o1_2;

import mm.h_2;

import n4.y_2;

import oe.h0_2;
import oe.q_2;
import oe.t_2;

import pf.d1_2;

import qq.l_2;

import sm.b0_2;
import sm.o_2;
import sm.s_2;
import sm.v_2;
import sm.x_2;

import t4.c_2;

import t7.m_2;

import tp.n_2;

import kotlin.coroutines.CoroutineContext;

import vn.a0_2;
import vn.a1_2;
import vn.r_2;
import vn.t0_2;
import vn.u0_2;

import wn.g_2;

import yn.d_2;
import yn.x0_2;

public class AppHelper implements Callbacks, e_2, rk.a_2, f_2, io.sentry.clientreport.f_2, j_2, c_2, x4.a_2, b7.c_2, t_2, d1_2, l_2,
        m_2, u7.f_2, CoroutineContext.Key {

    /**
     * Shared reference to an instance; volatile makes a write visible to other threads. Nothing in
     * this class assigns it.
     */
    public static volatile AppHelper INSTANCE;

    /**
     * Builds a Navigation Framework compatible URI from the given path.
     *
     * @param path The value appended to the URI.
     * @return Navigation Framework compatible URI, or an empty string for null.
     */
    public static String buildNavigationUri(String path) {
        return path != null ? "android-app://androidx.navigation/" + path : "";
    }

    /**
     * Returns the Android resource name in "package:type/entry" form for package-qualified IDs,
     * and the decimal ID otherwise. For example, resId 5 gives "5".
     */
    public static String getResourceNameOrId(Context context, int resId) {
        h_2.w(context, "context");
        String name;
        // Only IDs above 0xFFFFFF carry a package part and are looked up by name.
        if (resId <= 16777215) {
            name = String.valueOf(resId);
        } else {
            try {
                name = context.getResources().getResourceName(resId);
            } catch (Resources.NotFoundException e) {
                // An ID that is absent from the resources falls back to its number instead of
                // propagating the exception.
                name = String.valueOf(resId);
            }

            h_2.v(name, "try {\n                co\u2026.toString()\n            }");
        }

        return name;
    }

    public static tp.j_2 toSequence(y_2 source) {
        h_2.w(source, "<this>");
        return n_2.m1(source, n4.b_2.Z);
    }

    public static b5.b_2 getOrCreateDbWrapper(r0_2 refHolder, SQLiteDatabase sqLiteDatabase) {
        h_2.w(refHolder, "refHolder");
        h_2.w(sqLiteDatabase, "sqLiteDatabase");
        // Reuse the cached wrapper only while it still wraps the same database.
        b5.b_2 value = (b5.b_2) refHolder.S;
        if (value == null || !h_2.d(value.R, sqLiteDatabase)) {
            value = new b5.b_2(sqLiteDatabase);
            // The new wrapper is stored back in the holder, so later calls with the same database
            // return this same object.
            refHolder.S = value;
        }
        return value;
    }

    public InputFilter[] applyInputFilters(InputFilter[] filters) {
        return filters;
    }

    public void prepare() {
    }

    @Override
    public void E(int position, Object item) {
    }

    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
                args[0] = "member";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                args[0] = "descriptor";
                break;
            case 3:
                args[0] = "element";
                break;
            case 5:
                args[0] = "field";
                break;
            case 7:
                args[0] = "javaClass";
                break;
            default:
                args[0] = "fqName";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1";
        // Indices come in pairs per method: the odd one names the member, element, field or
        // javaClass, and the even one names its descriptor.
        switch (index) {
            case 1:
            case 2:
                args[2] = "recordMethod";
                break;
            case 3:
            case 4:
                args[2] = "recordConstructor";
                break;
            case 5:
            case 6:
                args[2] = "recordField";
                break;
            case 7:
            case 8:
                args[2] = "recordClass";
                break;
            default:
                args[2] = "getClassResolvedFromSource";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static a0_2 modalityOf(boolean isSealed, boolean isAbstract, boolean isOpen) {
        // The first true flag wins, in the order sealed, abstract, open. For example, (false,
        // true, true) gives ABSTRACT, and all false gives FINAL.
        return isSealed ? a0_2.SEALED : isAbstract ? a0_2.ABSTRACT : isOpen ? a0_2.OPEN : a0_2.FINAL;
    }

    /**
     * Builds an abstract function descriptor whose value parameters come from the type parameters
     * of functionClass. It takes no type parameters or context receivers of its own (both are the
     * empty list) and uses functionClass's receiver parameter.
     */
    public static tn.f_2 createFunctionTypeDescriptor(tn.c_2 functionClass, boolean isReflectFunction) {
        h_2.w(functionClass, "functionClass");
        tn.f_2 result = new tn.f_2(functionClass, null, 1, isReflectFunction);
        d_2 receiverParameter = functionClass.w0();
        x_2 emptyList = x_2.R;
        ArrayList arrayList = new ArrayList<>();
        List typeParameters = functionClass.b0;
        Iterator iterator = typeParameters.iterator();

        // Only the leading "in" type parameters become value parameters.
        while (iterator.hasNext()) {
            Object typeParameter = iterator.next();
            // The scan stops at the first parameter whose variance is not IN. So [in P1, in P2,
            // out R] contributes P1 and P2, and any IN parameter after R is ignored.
            if (((a1_2) typeParameter).U() != o1_2.IN_VARIANCE) {
                break;
            }

            arrayList.add(typeParameter);
        }

        o_2 indexedParameters = v_2.q2(arrayList);
        int capacity = s_2.i1(indexedParameters, 10);
        ArrayList valueParameters = new ArrayList<>(capacity);

        // Each entry carries a position (a) and a type parameter (b). The position becomes the
        // value parameter's index.
        for (b0_2 indexedValue : (Iterable<b0_2>) indexedParameters) {
            int index = indexedValue.a;
            a1_2 typeParameter = (a1_2) indexedValue.b;
            String name0 = typeParameter.getName().b();
            h_2.v(name0, "asString(...)");
            // "T" is renamed "instance" and "E" is renamed "receiver"; other names are lowercased,
            // so "P1" becomes "p1". Locale.ROOT keeps the lowercasing independent of the device
            // language.
            if (h_2.d(name0, "T")) {
                name0 = "instance";
            } else if (h_2.d(name0, "E")) {
                name0 = "receiver";
            } else {
                String lowerCase = name0.toLowerCase(Locale.ROOT);
                h_2.v(lowerCase, "toLowerCase(...)");
                name0 = lowerCase;
            }

            g_2 annotations = wn.h_2.a;
            to.f_2 name1 = to.f_2.e(name0);
            d0_2 defaultType = typeParameter.j();
            h_2.v(defaultType, "getDefaultType(...)");
            t0_2 source = u0_2.a;
            valueParameters.add(new x0_2(result, null, index, annotations, name1, defaultType, false, false, false, null, source));
        }

        result.J0(null, receiverParameter, emptyList, emptyList, valueParameters, ((a1_2) v_2.M1(typeParameters)).j(), a0_2.ABSTRACT, r_2.e);
        result.o0 = true;
        return result;
    }

    @Override
    public void A(io.sentry.clientreport.d_2 reason, f3_2 item) {
    }

    @Override
    public boolean B() {
        return true;
    }

    public void setReadyFlag(boolean value) {
    }

    public void setVisibleFlag(boolean value) {
    }

    @Override
    public int a() {
        return 1;
    }

    public void reset() {
    }

    @Override
    public void b(int value) {
    }

    /**
     * Resolves every address of the host and returns them as a list. A NullPointerException from
     * the platform resolver is turned into an UnknownHostException that keeps the original as its
     * cause, so callers see one failure type.
     */
    public List lookupHostAddresses(String hostname) {
        try {
            h_2.w(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                h_2.v(allByName, "getAllByName(hostname)");
                return sm.q_2.V1(allByName);
            } catch (NullPointerException e) {
                UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                error.initCause(e);
                throw error;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked UnknownHostException, leaves the method
            // unchanged without being declared. The throw keyword is only there to satisfy the
            // compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean x() {
        return true;
    }

    @Override
    public void p(io.sentry.clientreport.d_2 reason, io.sentry.i_2 category) {
    }

    @Override
    public void C() {
    }

    public static z4.e_2 createProvider(z4.f_2 owner) {
        h_2.w(owner, "owner");
        return new z4.e_2(owner);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void K(t7.c_2 key, Bitmap bitmap, Map extras, int size) {
    }

    @Override
    public float D() {
        return 1.0F;
    }

    @Override
    public float e() {
        return 0.0F;
    }

    @Override
    public float f() {
        return 0.0F;
    }

    @Override
    public float i() {
        return 0.0F;
    }

    @Override
    public float j() {
        return 0.0F;
    }

    @Override
    public float n() {
        return 0.0F;
    }

    @Override
    public float t() {
        return 0.0F;
    }

    @Override
    public int z(v0_2 format) {
        // Returns 1 when the format has f0 set and 0 otherwise. m below applies the same test.
        return format.f0 != null ? 1 : 0;
    }

    @Override
    public oe.s_2 F(q_2 request, v0_2 format) {
        return oe.s_2.B;
    }

    public KeyListener applyKeyListener(KeyListener listener) {
        return listener;
    }

    @Override
    public sk.b_2 G() {
        return sk.b_2.b;
    }

    /**
     * Rewrites only rows whose last_enqueue_time is 0 to -1 and leaves all other rows alone.
     * Running it again changes only rows that have become 0 since.
     */
    @Override
    public void v(a5.b_2 db) {
        ((b5.b_2) db).p("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    @Override
    public void H() {
    }

    @Override
    public List l() {
        return x_2.R;
    }

    @Override
    public t7.d_2 g(t7.c_2 key) {
        return null;
    }

    @Override
    public int I(long value) {
        return 0;
    }

    @Override
    public rk.a_2 k() {
        // The object serves as its own rk.a_2.
        return this;
    }

    @Override
    public oe.n_2 m(q_2 request, v0_2 format) {
        if (format.f0 == null) {
            // Consistent with z: a format without f0 gets no object.
            return null;
        }
        return new oe.x_2(new oe.m_2(new h0_2(), 6001));
    }

    @Override
    public i2.d_2 h() {
        // The list holds a single entry built from the default locale at call time, so a later
        // change to the default is picked up on the next call.
        return new i2.d_2(gm.i_2.k0(new i2.c_2(new i2.a_2(Locale.getDefault()))));
    }

    @Override
    public void y(io.sentry.clientreport.d_2 reason, l3_2 item) {
    }

    @Override
    public i2.a_2 J(String languageTag) {
        // For example, "en-US" gives language en and country US.
        return new i2.a_2(Locale.forLanguageTag(languageTag));
    }

    @Override
    public void o(Looper looper, je.a0_2 owner) {
    }

    @Override
    public void q(IOException exception) {
        // The exception is only printed to standard output and is not rethrown.
        System.out.println(exception);
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    @Override
    public a5.f_2 r(a5.d_2 configuration) {
        // Copies the five configuration values into a new b5.f_2 and passes that through Sentry's
        // SQLite helper wrapper, which is what callers receive.
        return io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper.create(new b5.f_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e));
    }

    @Override
    public int s(r5.l_2 holder, ne.i_2 buffer, int flags) {
        buffer.S = 4;
        return -4;
    }

    @Override
    public void u(io.sentry.clientreport.d_2 reason, io.sentry.i_2 category, long count) {
    }

    @Override
    public f3_2 w(f3_2 item) {
        // Returns the item unchanged.
        return item;
    }

    @Override
    public void release() {
    }

    public AppHelper(xg.b_2 config) {
        com.bumptech.glide.e_2.z(config);
        new ConcurrentHashMap<>();
    }

    @Override
    public void shutdown() {
    }

    public AppHelper() {
    }

    public AppHelper(int variant) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is, not
        // wrapped. The RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
