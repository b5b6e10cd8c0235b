package app.coroutine;

/**
 * The transaction runner (Transactor) under the type the app asks Koin for.
 */
public interface TransactionApi extends Transactor {
}
