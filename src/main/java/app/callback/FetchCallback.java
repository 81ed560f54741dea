package app.callback;

import app.callback.error.TokenError;
import app.model.AuthResult;

/**
 * Success delivers an AuthResult; failures are passed in as a TokenError value.
 */
public interface FetchCallback {

	void onSuccess(AuthResult authResult);

	void onError(TokenError tokenError);

}
