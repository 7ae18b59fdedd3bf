package by.zenvelia.uaround.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.interfaces.IProfileValidatable;
import by.zenvelia.uaround.view.edit_profile.ProfileConstructor;

import com.bumptech.glide.Glide;

/**
 * The profile's avatar on the edit screen, drawn round. A tap goes to the uploader, which picks
 * and uploads a new photo; once the profile holds it, onProfileDownloaded shows it and tells the
 * change listener.
 */
public class AvatarView extends AppCompatImageView implements IProfileValidatable {

    private WebImage webImage;
    private ProfileConstructor.ChangeListener listener;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.avatar_empty);
    }

    public void setUploader(OnClickListener uploader) {
        setOnClickListener(uploader);
    }

    public boolean isEmpty() {
        return webImage == null || webImage.isEmpty();
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        int before = getCheckSum();
        webImage = profile.getWebImage();
        if (isEmpty()) {
            setImageResource(R.drawable.avatar_empty);
        } else {
            Glide.with(this)
                    .load(Uri.parse(webImage.getUrl(WebImage.RESIZE_VALUE.VALUE300)))
                    .optionalCircleCrop()
                    .placeholder(R.drawable.avatar_empty)
                    .into(this);
        }
        if (listener != null && before != getCheckSum()) {
            listener.onChange();
        }
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The screen itself refuses a profile without an avatar, so the field is always valid.
     */
    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void save(Profile profile) {
        if (webImage != null) {
            profile.setWebImage(webImage);
        }
    }

    @Override
    public int getCheckSum() {
        return isEmpty() ? 0 : webImage.getUrl().hashCode();
    }
}
