package app.callback.listener;

import app.callback.record.ProfileRecord;
import app.model.user.DeviceInfo;

/**
 * One method receiving a ProfileRecord together with its DeviceInfo.
 */
public interface ResultListener {

	void onResult(ProfileRecord profileRecord, DeviceInfo deviceInfo);

}
