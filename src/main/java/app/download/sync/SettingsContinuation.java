/*
 * Holds a repository reference, a UserBook and the step while DownloadRepository.updateDownload is
 * suspended. invokeSuspend saves the resumed value and re-enters updateDownload with null and
 * itself.
 */
package app.download.sync;

import app.book.UserBook;
import vm.Continuation;
import xm.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public DownloadRepository savedRepository;
    public UserBook userBook;
    public Object result;
    public int label;

    public SettingsContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 turns into -2147483646 with its step bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateDownload(null, this);
    }
}
