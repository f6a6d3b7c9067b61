/*
 * Declares lifecycle operations and a readiness check for presenters.
 */
package app.view;

public interface Presenter {

    void start();

    void stop();

    void pause();

    void resume();

    void reset();

    boolean isReady();

    void release();

    void show();
}
