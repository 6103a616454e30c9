/*
 * The generated provider of the notification settings screen's view model: a new one on each
 * get() from its seven dependencies, taken by position in the view model's constructor order.
 */
package notificationsettings.viewmodel;

import android.content.Context;
import app.notificationsettings.domain.ChangeLocalSettingsUsecase;
import app.notificationsettings.domain.GetNotificationCategoriesUseCase;
import app.notificationsettings.domain.ObserveNotificationCategoryUseCase;
import autostart.AutoStartPermissionHelper;
import autostart.NotificationSettingsAnalytics;
import javax.inject.Provider;
import notificationsettings2.NotificationSettingsRepository;

/**
 * The class keeps providers rather than instances, so every dependency is fetched only inside
 * get(), and whether two view models share a dependency depends on how that dependency's own
 * provider is scoped.
 */
public final class ScreenViewModelProvider implements dagger.internal.Factory<NotificationSettingsViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<GetNotificationCategoriesUseCase> getNotificationUsecaseProvider;
    /**
     * Despite its name, this field supplies the ObserveNotificationCategoryUseCase; it fills the
     * view model's third constructor slot.
     */
    private final Provider<ObserveNotificationCategoryUseCase> postNotificationUsecaseProvider;
    private final Provider<ChangeLocalSettingsUsecase> changeLocalSettingsUsecaseProvider;
    private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;
    private final Provider<NotificationSettingsAnalytics> notificationSettingsTelemetryProvider;
    private final Provider<AutoStartPermissionHelper> autoStartPermissionHelperProvider;

    /**
     * The parameters are raw Providers assigned to typed fields, so nothing checks their element
     * types here: a provider passed in the wrong position is accepted now and fails with a
     * ClassCastException only when get() casts its value for the constructor.
     */
    public ScreenViewModelProvider(Provider contextProvider, Provider getNotificationUsecaseProvider,
            Provider postNotificationUsecaseProvider, Provider changeLocalSettingsUsecaseProvider,
            Provider notificationSettingsRepositoryProvider, Provider notificationSettingsTelemetryProvider,
            Provider autoStartPermissionHelperProvider) {
        // Each parameter goes to the field of the same position, and get() reads the fields in
        // that same order, so changing the order here or there changes which dependency lands in
        // which constructor slot.
        this.contextProvider = contextProvider;
        this.getNotificationUsecaseProvider = getNotificationUsecaseProvider;
        this.postNotificationUsecaseProvider = postNotificationUsecaseProvider;
        this.changeLocalSettingsUsecaseProvider = changeLocalSettingsUsecaseProvider;
        this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
        this.notificationSettingsTelemetryProvider = notificationSettingsTelemetryProvider;
        this.autoStartPermissionHelperProvider = autoStartPermissionHelperProvider;
    }

    @Override
    public NotificationSettingsViewModel get() {
        // A single get() calls each of the seven providers once, in constructor order, and returns
        // a view model that is never cached.
        return new NotificationSettingsViewModel(contextProvider.get(), getNotificationUsecaseProvider.get(),
                postNotificationUsecaseProvider.get(), changeLocalSettingsUsecaseProvider.get(),
                notificationSettingsRepositoryProvider.get(), notificationSettingsTelemetryProvider.get(),
                autoStartPermissionHelperProvider.get());
    }
}
