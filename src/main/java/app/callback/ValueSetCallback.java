package app.callback;

import app.callback.error.ImportError;
import app.model.user.Account;

import java.util.Set;

/**
 * Accounts arrive as a Set, so assume no order; failure is an ImportError.
 */
public interface ValueSetCallback {

	void onSuccess(Set<Account> accounts);

	void onError(ImportError importError);

}
