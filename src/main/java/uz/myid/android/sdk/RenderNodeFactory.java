/*
 * Returns a new RenderNode created with the given name on each call.
 */
package uz.myid.android.sdk;

import android.graphics.RenderNode;

public final class RenderNodeFactory {
    public static RenderNode createRenderNode(String name){
        return new RenderNode(name);
    }
}
