/*
 * Sends a trimmed email address to MutationManager as an EMAIL mutation. It reports the result as
 * a sticky HandlerEvent on the default EventBus: true on success, false on failure. Because the
 * event is sticky, a subscriber that registers after the request ends still receives the latest
 * outcome.
 */
package com.ralmevio.menzis.handlers;

import androidx.fragment.app.FragmentActivity;

import com.ralmevio.menzis.contracts.DialogLauncher;
import com.ralmevio.menzis.managers.MutationManager;
import com.ralmevio.menzis.models.entities.HandlerEvent;
import com.ralmevio.menzis.requests.request.MutationRequest.MutationType;

public class EmailContactHandler implements DialogLauncher {

    @Override
    public void showDialog(String emailAddress, FragmentActivity activity) {
        emailAddress = emailAddress.trim();

        MutationManager mutationManager = new MutationManager();
        mutationManager.load(activity, emailAddress, MutationType.EMAIL, new MutationManager.MutationCallback() {
            @Override
            public void onFailure(Exception e) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new HandlerEvent(false));
            }

            @Override
            public void onSuccess() {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new HandlerEvent(true));
            }
        });
    }
}
