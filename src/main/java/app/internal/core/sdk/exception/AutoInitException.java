/*
 * IllegalStateException subclass carrying a fixed message that auto initialisation failed.
 */
package app.internal.core.sdk.exception;

/**
 * auto init sdk failed
 */
public class AutoInitException extends IllegalStateException{

    public AutoInitException(){
        super("auto init failed ,you need invoke SoulPermission.init() in your application");
    }
}
