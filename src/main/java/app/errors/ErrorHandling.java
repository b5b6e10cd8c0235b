/*
 * Turns each kind of ApiFailure into the ErrorInfo the UI shows. ApiError keeps the two values it
 * carries, NotFoundError keeps its message along with the failure itself, and connection, timeout
 * and server failures get fixed alert texts. The unauthorized singleton maps to one shared error
 * object. The type checks run in order, so a failure is handled by the first branch whose type it
 * matches.
 */
package app.errors;

import kotlin.NoWhenBranchMatchedException;

import app.state2.ApiErrorMessage;
import app.state2.ErrorInfo;
import app.state2.GeneralAlert;
import app.state2.SimpleAlert;
import app.state2.UnauthorizedUserError;

import runtime.KotlinArrays;

public abstract class ErrorHandling {
   public static final ErrorInfo defaultErrorHandler(ApiFailure error) {
      // The receiver must not be null; the check throws before any branch runs.
      KotlinArrays.checkNotNullParameter(error, "<this>");
      Object result;
      if (error instanceof ApiError) {
         result = new GeneralAlert(((ApiError)error).getApiError(), ((ApiError)error).getApiMessage());
      } else if (error instanceof NotFoundError) {
         // The whole failure is passed on together with its message, so the caller can still
         // inspect it.
         result = new ApiErrorMessage(((NotFoundError)error).getApiMessage(), (ApiFailure)error);
      } else if (error instanceof NoConnectionError) {
         result = new SimpleAlert("No Network Connection. Try connecting to Wifi or turn off Airplane Mode and try again.");
      } else if (error instanceof TimeoutError) {
         result = new SimpleAlert("Network Timeout");
      } else if (error instanceof ServerError) {
         result = new SimpleAlert("An Unknown API Error Occurred");
      } else {
         // Anything else must be the UnauthorizedError singleton; any other failure throws
         // NoWhenBranchMatchedException instead of yielding an alert.
         if (!KotlinArrays.areEqual(error, UnauthorizedError.INSTANCE)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         result = UnauthorizedUserError.INSTANCE;
      }

      // Every branch that does not throw assigns an ErrorInfo implementation, so this cast holds.
      return (ErrorInfo)result;
   }
}
