/*
 * Use case holding the collaborators that the download coroutines read. StartDownloadScope calls
 * asFlow on scheduler, and EmitDownloadEvent calls observeReview on downloader. cache and notifier
 * are kept alongside them.
 */
package app.download.feature;

import app.auth.SessionHolder;
import app.auth.SessionRepository;
import app.review2.ReviewStore;
import app.review.ReviewRepository;
import app.usecase.UseCase;
import app.usecase.UseCaseDependencies;

/**
 * A [UseCase] that combines the review repository and cache with the session repository and holder.
 */
public final class DownloadFeature extends UseCase {
    public final ReviewStore cache;

    public final SessionHolder notifier;

    /**
     * A session repository; its asFlow receives the emit lambda.
     */
    public final SessionRepository scheduler;

    /**
     * A review repository, queried with a UserBookId per session.
     */
    public final ReviewRepository downloader;

    public DownloadFeature(
        final ReviewRepository downloader,
        final ReviewStore cache,
        final SessionRepository scheduler,
        final SessionHolder notifier,
        final UseCaseDependencies dependencies
    ) {
        // The dependencies go to the UseCase base before the fields are set.
        super(dependencies);
        this.downloader = downloader;
        this.cache = cache;
        this.scheduler = scheduler;
        this.notifier = notifier;
    }
}
