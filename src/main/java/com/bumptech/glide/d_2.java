package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMessageBuilder;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Static helpers that the shrinker merged into one class under this name. Each member calls the
 * library function it stands for (Compose runtime and ui, Ktor client, kotlin.io).
 */
public final class d_2 {
    /** Cache for the Outlined.CheckBox icon that its caller builds once. */
    public static ImageVector b;

    private d_2() {
    }

    /** Ktor: the headers { } block of a request. */
    public static HeadersBuilder A(HttpMessageBuilder builder, Function1<? super HeadersBuilder, Unit> block) {
        return HttpRequestKt.headers(builder, block);
    }

    /** painterResource(id). */
    public static Painter K(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** StateFlow.collectAsState() with the default context. */
    public static <T> State<T> j(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static boolean q(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
