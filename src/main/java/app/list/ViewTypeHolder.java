/*
 * RecyclerView holder base. Subclasses bind one keyed item to the view and release it again in
 * unbind.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTypeHolder extends RecyclerView.ViewHolder {
   public ViewTypeHolder(View view) {
      super(view);
   }

   public abstract void bind(Keyed item);

   public abstract void unbind();
}
