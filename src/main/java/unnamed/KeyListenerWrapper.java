/*
 * Wraps another KeyListener and lets RateViews.handleDeleteKey handle delete and forward-delete
 * presses first. Every other event and call goes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener{
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener delegate){
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states){
        delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType(){
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event){
        boolean modified = false;
        // 112: forward delete, 67: delete
        switch(keyCode){
            // The last argument is true for forward delete and false for delete.
            case 112 -> modified = RateViews.handleDeleteKey(editable, event, true);
            case 67 -> modified = RateViews.handleDeleteKey(editable, event, false);
        }

        // If the helper edited the text, the meta key state is updated as after a normal key press
        // and true is returned without calling the delegate. Otherwise the delegate handles the
        // key as usual.
        if(modified){
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else{
            return delegate.onKeyDown(view, editable, keyCode, event);
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event){
        return delegate.onKeyOther(view, editable, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event){
        return delegate.onKeyUp(view, editable, keyCode, event);
    }
}
