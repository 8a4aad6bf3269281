/*
 * An empty package-private class that declares no members of its own.
 */
package com.brinevik.android.view.viewflow;

class ViewFlowMarker {
}
