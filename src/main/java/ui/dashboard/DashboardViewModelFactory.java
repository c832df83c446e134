/*
 * ViewModelProvider factory that hands the repository and mapper it was built with to each new
 * DashboardViewModel.
 */
package ui.dashboard;

import schedule.ScheduleRepository;
import timetable.LessonUiMapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DashboardViewModelFactory implements ViewModelProvider.Factory {

    private final ScheduleRepository repository;
    private final LessonUiMapper mapper;

    public DashboardViewModelFactory(ScheduleRepository repository, LessonUiMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, and because the cast is unchecked, a request for an unrelated
        // class fails with ClassCastException at the caller.
        return (T) new DashboardViewModel(repository, mapper);
    }
}
