package io.socket.client;

import com.lanmemex.com.RefreshTokenTask;

import java.util.TimerTask;

/** Runs after a token refresh: schedules the next refresh from the newly saved expiry. */
public final class Manager$11 extends TimerTask {
    private final RefreshTokenTask task;

    public Manager$11(RefreshTokenTask task, int id) {
        this.task = task;
    }

    @Override
    public void run() {
        task.getApplicationCycle().startTimerForRefreshToken();
    }
}
