package app.callback.listener;

import app.callback.record.ProfileRecord;
import app.model.user.DeviceInfo;

/**
 * Implementers must provide both onResult and onDetailedResult, since this extends ResultListener.
 */
public interface DetailedResultListener extends ResultListener {

	void onDetailedResult(ProfileRecord profileRecord, DeviceInfo deviceInfo);

}
