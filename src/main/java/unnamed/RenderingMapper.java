/*
 * Converts a protobuf Rendering view component into a ComponentModel, including its layout,
 * appearance, animations, measurers, broken-creative detector settings and injected scripts.
 * convertViewComponent drives the conversion and delegates to the other static helpers:
 * backgrounds go through convertBackground, which uses convertColor and convertImage; colours may
 * use convertGradient; images and the component itself use convertResource. An unset message field
 * is recognised by reference comparison with its message type's shared default instance. Bad or
 * unknown input is reported through TrackingLogger.report and becomes null, or the part is left
 * out, instead of throwing. No state is kept between calls.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class RenderingMapper extends listUtils {

    /**
     * Returns null when the component is null, equal to the default instance, or has a type with
     * no ComponentType mapping. Otherwise it builds every part in turn and passes renderContextIn
     * to the ComponentModel unchanged.
     */
    public static ComponentModel convertViewComponent(
            /* @Nullable */ Rendering.Phase.ViewComponent componentIn, RenderContext renderContextIn
    ) {
        // Protobuf returns the shared default instance for an unset message field, so this
        // reference check treats a component with nothing set the same as a missing one.
        if (componentIn != null && componentIn != Rendering.Phase.ViewComponent.getDefaultInstance()) {
            ComponentType typeValue;
            Rendering.Phase.ViewComponent.ViewComponentType type = componentIn.getType();
            if (type != null) {
                switch (type) {
                    case VIEW_COMPONENT_TYPE_MRAID: {
                        typeValue = ComponentType.Mraid;
                        break;
                    }
                    case VIEW_COMPONENT_TYPE_VIDEO: {
                        typeValue = ComponentType.Video;
                        break;
                    }
                    case VIEW_COMPONENT_TYPE_IMAGE: {
                        typeValue = ComponentType.Image;
                        break;
                    }
                    case VIEW_COMPONENT_TYPE_LABEL: {
                        typeValue = ComponentType.Label;
                        break;
                    }
                    case VIEW_COMPONENT_TYPE_PROGRESS: {
                        typeValue = ComponentType.Progress;
                        break;
                    }
                    case VIEW_COMPONENT_TYPE_COUNTDOWN: {
                        typeValue = ComponentType.Countdown;
                        break;
                    }
                    // Covers every constant not listed above. The RenderError carries the raw enum
                    // value, and the null type makes the method return null at the next check.
                    default: {
                        typeValue = null;
                        TrackingLogger.report(new RenderError(1, type));
                    }
                }
            } else {
                typeValue = null;
            }
            // Nothing else is converted for a component whose type cannot be mapped.
            if (typeValue == null) {
                return null;
            }
            String textValue;
            String textIn = componentIn.getText();
            // Empty text becomes null. Name, source and placeholder are not normalised this way
            // and are passed on even when empty.
            if (textIn.length() > 0) {
                textValue = textIn;
            } else {
                textValue = null;
            }
            String nameIn = componentIn.getName();
            // May be null when the component has no resource or the resource holds none of the
            // variants convertResource knows.
            ActivityHolder resourceValue = convertResource(componentIn.getResource());

            String source = componentIn.getSource();
            String placeholder = componentIn.getPlaceholder();
            Rendering.Phase.ViewComponent.Layout layout = componentIn.getLayout();
            LayoutModel layoutModel;
            // Fallback layout: zero sizes, multipliers and offsets, with no anchors.
            if (layout == null) {
                layoutModel = new LayoutModel(0.0f, 0.0f, 0.0f, 0.0f,
                        null, null, null, null, null, null,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
                );
            } else {
                // Each constraint overwrites the values for its source anchor, so the last
                // constraint for a given anchor wins. Two top constraints with values 10 and 20
                // leave topOffset at 20. topAnchor comes from the second only if its target
                // resolves to a non-zero anchor; otherwise it keeps the first one's SoundTrack.
                List<Rendering.Phase.ViewComponent.Layout.Constraint> c = layout.getConstraintsList();
                float width = 0.0f;
                float height = 0.0f;
                float widthMultiplier = 0.0f;
                float heightMultiplier = 0.0f;
                SoundTrack topAnchor = null;
                SoundTrack leadingAnchor = null;
                SoundTrack trailingAnchor = null;
                SoundTrack bottomAnchor = null;
                SoundTrack centerXAnchor = null;
                SoundTrack centerYAnchor = null;
                float topOffset = 0.0f;
                float leadingOffset = 0.0f;
                float trailingOffset = 0.0f;
                float bottomOffset = 0.0f;
                float centerXOffset = 0.0f;
                float centerYOffset = 0.0f;
                for (Rendering.Phase.ViewComponent.Layout.Constraint constraint : c) {
                    Rendering.Phase.ViewComponent.Layout.Constraint.Anchor source1 = constraint.getSourceAnchor();
                    Rendering.Phase.ViewComponent.Layout.Constraint.Anchor target = constraint.getTargetAnchor();
                    String targetId = constraint.getTarget();
                    // The constraint value is narrowed to float and becomes either a size (cases 1
                    // and 2) or an offset (cases 3 to 8).
                    float value = (float) constraint.getValue();
                    // Analytics.$EnumSwitchMapping$0 turns the source anchor's ordinal into a case
                    // number. A null anchor gives -1 and falls to the default branch.
                    switch (source1 == null ? -1 : Analytics.$EnumSwitchMapping$0[source1.ordinal()]) {
                        case 1: {
                            widthMultiplier = (float) constraint.getMultiplier();
                            width = value;
                            break;
                        }
                        case 2: {
                            heightMultiplier = (float) constraint.getMultiplier();
                            height = value;
                            break;
                        }
                        case 3: {
                            // When resolveAnchor returns 0, no SoundTrack is built and any earlier
                            // anchor for this side is kept. The offset below is still recorded.
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                topAnchor = new SoundTrack(anchor, targetId);
                            }
                            topOffset = value;
                            break;
                        }
                        case 4: {
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                leadingAnchor = new SoundTrack(anchor, targetId);
                            }
                            leadingOffset = value;
                            break;
                        }
                        case 5: {
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                trailingAnchor = new SoundTrack(anchor, targetId);
                            }
                            trailingOffset = value;
                            break;
                        }
                        case 6: {
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                bottomAnchor = new SoundTrack(anchor, targetId);
                            }
                            bottomOffset = value;
                            break;
                        }
                        case 7: {
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                centerXAnchor = new SoundTrack(anchor, targetId);
                            }
                            centerXOffset = value;
                            break;
                        }
                        case 8: {
                            int anchor = AnchorMapping.resolveAnchor(target);
                            if (anchor != 0) {
                                centerYAnchor = new SoundTrack(anchor, targetId);
                            }
                            centerYOffset = value;
                            break;
                        }
                        default: {
                            // The unmapped constraint is reported and then ignored. Later
                            // constraints are still processed.
                            TrackingLogger.report(new AnchorError(source1, 0));
                        }
                    }
                }
                layoutModel = new LayoutModel(width, height, widthMultiplier, heightMultiplier,
                        topAnchor, leadingAnchor, trailingAnchor, bottomAnchor, centerXAnchor, centerYAnchor,
                        topOffset, leadingOffset, trailingOffset, bottomOffset, centerXOffset, centerYOffset
                );
            }
            Rendering.Phase.ViewComponent.Appearance appearanceIn = componentIn.getAppearance();
            TrainingStartBinding appearance;
            if (appearanceIn == null
                    || appearanceIn == Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()
            ) {
                // A missing or default appearance skips all field conversion and uses this
                // two-argument constructor instead.
                appearance = new TrainingStartBinding(null, 131071);
            } else {

                // May be null. Missing or broken backgrounds are reported inside
                // convertBackground, not here.
                BackgroundModel backgroundModel = convertBackground(appearanceIn.getBackground());
                // parseColor may return null, as convertColor's null check relies on. Each colour
                // field is passed to the model as is, so an unparseable colour becomes null.
                Integer backgroundColorValue = EnumUtils.parseColor(appearanceIn.getBackgroundColor());
                // Scalar protobuf values are boxed. Unset flags and numbers reach the model as
                // false or zero, never null.
                Boolean visible = appearanceIn.getVisible();
                Boolean clickable = appearanceIn.getClickable();
                Float opacity = (float) appearanceIn.getOpacity();
                Float fontSize = (float) appearanceIn.getFontSize();
                String fontStyleValue = appearanceIn.getFontStyle();
                // findEnum matches the string against the enum's values and yields null when none
                // matches. Font style keeps that null, unlike text alignment below.
                FontStyle fontStyle = (FontStyle) EnumUtils.findEnum((Enumerated[]) FontStyle.values(), fontStyleValue);
                Boolean outlined = appearanceIn.getOutlined();
                Float stroke = (float) appearanceIn.getStrokeWidth();
                Integer strokeColor = EnumUtils.parseColor(appearanceIn.getStrokeColor());
                Integer fillColor = EnumUtils.parseColor(appearanceIn.getFillColor());
                Integer shadowColor = EnumUtils.parseColor(appearanceIn.getShadowColor());
                List<String> paddingElements = null;
                String paddingIn = appearanceIn.getPadding();
                if (paddingIn != null) {
                    // Split on commas into at most six parts. Only the first four are read, as
                    // top, right, bottom and left.
                    paddingElements = StringsHelper.split(paddingIn, new String[]{","}, 6);
                }
                PaddingModel paddingValue;
                // With fewer than four parts there is no padding. For example, "4,8" gives null,
                // while " 4, 8 , 4,8" is trimmed per part into PaddingModel(4, 8, 4, 8).
                if (paddingElements != null && paddingElements.size() >= 4) {
                    try {
                        float top = Float.parseFloat(StringsHelper.trim(paddingElements.get(0)).toString());
                        float right = Float.parseFloat(StringsHelper.trim(paddingElements.get(1)).toString());
                        float bottom = Float.parseFloat(StringsHelper.trim(paddingElements.get(2)).toString());
                        float left = Float.parseFloat(StringsHelper.trim(paddingElements.get(3)).toString());
                        paddingValue = new PaddingModel(top, right, bottom, left);
                    } catch (Exception e) {
                        paddingValue = null;
                    }
                } else {
                    paddingValue = null;
                }
                Float cornerRadiusIn = (float) appearanceIn.getCornerRadius();
                Integer textNumberOfLines = appearanceIn.getTextNumberOfLines();
                Float textLineSpacing = (float) appearanceIn.getTextLineSpacing();
                // Text alignment falls back to Center when the name is unknown or empty.
                TextAlignment tempTextAlignment = TextAlignment.Center;
                String nameIn2 = appearanceIn.getTextAlignment();
                TextAlignment anEnum = (TextAlignment) EnumUtils.findEnum((Enumerated[]) TextAlignment.values(), nameIn2);
                if (anEnum != null) {
                    tempTextAlignment = anEnum;
                }
                TextAlignment textAlignment = tempTextAlignment;
                appearance = new TrainingStartBinding(
                        backgroundModel, backgroundColorValue, visible, clickable, opacity, fontSize,
                        fontStyle, outlined, stroke, strokeColor, fillColor, shadowColor,
                        paddingValue, cornerRadiusIn, textNumberOfLines, textLineSpacing, textAlignment
                );
            }
            // The custom params map is handed to the model as returned by the message.
            Map<String, String> extras = componentIn.getCustomParamsMap();
            // Animations are read straight from the component's appearance, so they are converted
            // even when the appearance was treated as default above. A default appearance has no
            // animations and yields an empty map.
            List<Rendering.AdaptiveAnimation> animationsS = componentIn.getAppearance().getAnimationsList();
            HashMap<InsetsInput, AnimationModel> animations = convertAnimations(animationsS);
            List<Rendering.Phase.ViewComponent.Measurer> measurersListIn = componentIn.getMeasurersList();
            ArrayList<MeasurerModel> measurers;
            // An empty measurer list gives null, not an empty list, whereas scripts below always
            // give a list.
            if (measurersListIn != null && !measurersListIn.isEmpty()) {
                ArrayList<MeasurerModel> result = new ArrayList<>(collections.capacityFor(measurersListIn, 10));
                for (Rendering.Phase.ViewComponent.Measurer measurer : measurersListIn) {
                    result.add(new MeasurerModel(measurer.getName(), measurer.getParametersMap()));
                }
                measurers = result;
            } else {
                measurers = null;
            }
            DetectorConfig brokenCreativeDetector;
            // Only the first feature that has a broken-creative detector with a configuration is
            // used. Any later features are ignored.
            List<RenderingFeature> featuresValue = componentIn.getFeaturesList();
            if (featuresValue.isEmpty()) {
                brokenCreativeDetector = null;
            } else {
                // First feature carrying a configured broken-creative detector
                Iterator<RenderingFeature> iterator = featuresValue.iterator();
                Object firstOrNull = null;
                // The loop ends either at the first matching feature or when the iterator is
                // exhausted, leaving firstOrNull null in the second case.
                do {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        RenderingFeature candidate = (RenderingFeature) element;
                        if (candidate.hasBrokenCreativeDetector() && candidate.getBrokenCreativeDetector().hasConfiguration()) {
                            firstOrNull = element;
                            break;
                        }
                    } else {
                        firstOrNull = null;
                        break;
                    }

                } while (true);

                RenderingFeature feature = (RenderingFeature) firstOrNull;
                RenderingFeature.BrokenCreativeDetector detectorValue = feature != null ? feature.getBrokenCreativeDetector() : null;
                RenderingFeature.BrokenCreativeDetector.Configuration configValue;
                // The search already required a detector with a configuration, so these values are
                // null only when no feature matched.
                if (detectorValue != null) {
                    configValue = detectorValue.getConfiguration();
                } else {
                    configValue = null;
                }

                if (configValue != null) {
                    List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmsConfigS = configValue.getAlgorithmsList();
                    ArrayList<AlgorithmConfig> algorithms = new ArrayList<>();
                    for (RenderingFeature.BrokenCreativeDetector.Algorithm algorithm : algorithmsConfigS) {

                        String nameIn3 = algorithm.getName();

                        // Algorithms whose names match no DetectorAlgorithm are dropped one by
                        // one. They do not invalidate the whole configuration.
                        DetectorAlgorithm algorithmValue = (DetectorAlgorithm) EnumUtils.findEnum((Enumerated[]) DetectorAlgorithm.values(), nameIn3);
                        AlgorithmConfig finalAlgorithm;
                        if (algorithmValue == null) {
                            finalAlgorithm = null;
                        } else {
                            float threshold = (float) algorithm.getThreshold();
                            float weight = (float) algorithm.getWeight();
                            finalAlgorithm = new AlgorithmConfig(algorithmValue, threshold, weight);
                        }
                        if (finalAlgorithm != null) {
                            algorithms.add(finalAlgorithm);
                        }
                    }
                    // With no recognised algorithm the detector is reported and omitted. When only
                    // some were dropped it is reported but still built. For example, three
                    // algorithms with one unknown name produce a two-entry list, the sizes 2 and 3
                    // differ, ModelError(11) is reported, and DetectorConfig gets the two known
                    // ones.
                    if (!algorithms.isEmpty()) {

                        if (algorithms.size() != algorithmsConfigS.size()) {
                            TrackingLogger.report(new ModelError(11));
                        }
                        // An unknown or empty stop-after name falls back to StopAfter.AnyCreative.
                        // The timeout is widened to long.
                        StopAfter stopAfterValue = (StopAfter) EnumUtils.findEnum((Enumerated[]) StopAfter.values(), configValue.getStopAfter());
                        DetectorConfig configuration = new DetectorConfig(
                                (long) configValue.getTimeout(), configValue.getDownscaleFactor(),
                                configValue.getErrorOnly(), configValue.getAllowDuplicate(),
                                stopAfterValue == null ? StopAfter.AnyCreative : stopAfterValue,
                                configValue.getWeightThreshold(), algorithms
                        );
                        brokenCreativeDetector = configuration;
                    } else {
                        TrackingLogger.report(new ModelError(10));
                        brokenCreativeDetector = null;
                    }
                } else {
                    brokenCreativeDetector = null;
                }
            }
            List<Rendering.Phase.ViewComponent.ScriptConfig> scriptsListIn = componentIn.getScriptsList();
            // Every script is kept, whatever its timing, so this list is never null but can be
            // empty.
            ArrayList<ScriptModel> scripts = new ArrayList<>(collections.capacityFor(scriptsListIn, 10));
            for (Rendering.Phase.ViewComponent.ScriptConfig config : scriptsListIn) {

                String scriptId = config.getScriptId();
                int priority = config.getPriority();
                String scriptSource = config.getSource();
                boolean forMainFrameOnly = config.getForMainFrameOnly();
                Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming injectTiming = config.getInjectTiming();
                ScriptTiming times = null;

                // Analytics.$EnumSwitchMapping$4 maps the timing's ordinal. A null timing, or any
                // case other than 1 or 2, leaves times null, and the script is still added.
                switch (injectTiming == null ? -1 : Analytics.$EnumSwitchMapping$4[injectTiming.ordinal()]) {
                    case 1: {
                        times = ScriptTiming.DocumentStart;
                        break;
                    }
                    case 2: {
                        times = ScriptTiming.DocumentEnd;
                        break;
                    }
                }
                scripts.add(new ScriptModel(scriptId, priority, times, forMainFrameOnly, scriptSource));
            }
            return new ComponentModel(typeValue, nameIn, resourceValue, source, placeholder, textValue,
                    layoutModel, appearance, extras, animations, renderContextIn, measurers,
                    brokenCreativeDetector, scripts
            );
        }
        else {
            return null;
        }
    }

    /**
     * Builds an event-to-animation map. An event name that matches no InsetsInput is skipped, as
     * is a style with neither fade nor slide. A later animation for the same event replaces the
     * earlier one. An empty input list gives an empty map.
     */
    public static HashMap<InsetsInput, AnimationModel> convertAnimations(
            List<Rendering.AdaptiveAnimation> animationsIn
    ) {

        HashMap<InsetsInput, AnimationModel> result = new HashMap<>();
        for (Rendering.AdaptiveAnimation animation : animationsIn) {

            String eventName = animation.getEvent();
            InsetsInput eventValue = (InsetsInput) EnumUtils.findEnum((Enumerated[]) InsetsInput.values(), eventName);
            if (eventValue == null) {
                continue;
            }

            Rendering.AdaptiveAnimation.Style style = animation.getStyle();
            AnimationModel finalAnimation;
            // Fade is checked before slide, so a style with both options becomes a fade.
            if (style.hasFade()) {

                Rendering.AdaptiveAnimation.FadeAnimationOption faded = style.getFade();
                Rendering.AdaptiveAnimation.Timing timing = faded.getTiming();
                String functionValue = timing.getFunction();
                Easing easing = (Easing) EnumUtils.findEnum((Enumerated[]) Easing.values(), functionValue);
                // The duration is multiplied by 1000 before GraphConstants.toLong; 0.25 becomes
                // 250.0 and then 250. The easing is null when the function name is unknown.
                long durationValue = GraphConstants.toLong(timing.getDuration() * 1000.0);
                // Fade animations use kind 1 and carry no direction.
                finalAnimation = new AnimationModel(eventValue,
                        1, easing, durationValue, null);
            } else if (style.hasSlide()) {

                AnimationModel slideAnimation;
                Rendering.AdaptiveAnimation.SlideAnimationOption slide = style.getSlide();
                Rendering.AdaptiveAnimation.Timing timing = slide.getTiming();
                String functionValue = timing.getFunction();
                Easing easing = (Easing) EnumUtils.findEnum((Enumerated[]) Easing.values(), functionValue);
                long durationValue = GraphConstants.toLong(timing.getDuration() * 1000.0);
                String directionValue = slide.getDirection();
                SlideDirection slideDirection = (SlideDirection) EnumUtils.findEnum((Enumerated[]) SlideDirection.values(), directionValue);
                // Slide animations use kind 2 and carry the direction, which is null if its name
                // is unknown.
                slideAnimation = new AnimationModel(eventValue, 2, easing, durationValue, slideDirection);
                finalAnimation = slideAnimation;
            } else {
                continue;
            }
            result.put(eventValue, finalAnimation);
        }
        return result;
    }

    /**
     * Returns null for a null or default background. Otherwise a BackgroundModel is always built,
     * even when its fill or placeholder failed to convert and is null. Colour takes precedence
     * over image.
     */
    public static BackgroundModel convertBackground(Rendering.Background background) {
        BackgroundModel result = null;
        if (background != null && background != Rendering.Background.getDefaultInstance()) {
            BackgroundFill backgroundFill;
            if (background.hasColor()) {
                VastProperties color = convertColor(background.getColor());
                if (color != null) {
                    backgroundFill = new ColorBackground(color);
                } else {
                    // Each failure has its own error code: 4 for a colour that did not convert, 6
                    // for an image, 7 for neither variant set.
                    TrackingLogger.report(new ModelError(4));
                    backgroundFill = null;
                }
            } else if (background.hasImage()) {
                ImageModel image = convertImage(background.getImage());
                if (image != null) {
                    backgroundFill = new ImageBackground(image);
                } else {
                    TrackingLogger.report(new ModelError(6));
                    backgroundFill = null;
                }
            } else {
                TrackingLogger.report(new ModelError(7));
                backgroundFill = null;
            }
            float opacity = (float) background.getOpacity();
            Rendering.Placeholder placeholder = background.getPlaceholder();
            Callback placeholderCallback = null;
            // Placeholder variants are tried in the order name, colour, image. A failed or empty
            // placeholder is reported and leaves placeholderCallback null.
            if (placeholder != null && placeholder != Rendering.Placeholder.getDefaultInstance()) {
                Object placeholderValue;
                if (placeholder.hasName()) {
                    placeholderValue = new NamedPlaceholder(placeholder.getName());
                } else if (placeholder.hasColor()) {
                    VastProperties color = convertColor(placeholder.getColor());
                    if (color != null) {
                        placeholderValue = new ColorPlaceholder(color);
                    } else {
                        TrackingLogger.report(new ModelError(12));
                        placeholderValue = null;
                    }
                } else if (placeholder.hasImage()) {
                    ImageModel image = convertImage(placeholder.getImage());
                    if (image != null) {
                        placeholderValue = new ImagePlaceholder(image);
                    } else {
                        TrackingLogger.report(new PlaceholderError(26));
                        placeholderValue = null;
                    }
                } else {
                    placeholderValue = null;
                    TrackingLogger.report(new PlaceholderError(27));
                }
                if (placeholderValue != null) {
                    // Only a successfully converted placeholder is wrapped in a Callback.
                    placeholderCallback = new Callback(6, placeholderValue);
                }

            }
            result = new BackgroundModel(opacity, backgroundFill, placeholderCallback);
        }
        return result;
    }

    /**
     * Tries the variants in the order context colour, context gradient, plain colour, gradient.
     * The Boolean in the pair is true only for the two context variants. Every failure is reported
     * and returns null. For example, a context colour string that parses to an Integer yields
     * VastProperties(ContextColor, true).
     */
    public static VastProperties convertColor(Rendering.Color color) {

        VastProperties result = null;
        if (color != null && color != Rendering.Color.getDefaultInstance()) {
            Pair<ColorValue, Boolean> colorPair;
            if (color.hasContextColor()) {
                String colorValue = color.getContextColor();
                Integer contextColorValue = EnumUtils.parseColor(colorValue);
                if (contextColorValue != null) {
                    colorPair = new Pair<>(new ContextColor(contextColorValue), Boolean.TRUE);
                } else {
                    TrackingLogger.report(new PlaceholderError(28));
                    return result;
                }
            } else if (color.hasContextGradient()) {
                GradientModel gradient = convertGradient(color.getContextGradient());
                if (gradient != null) {
                    colorPair = new Pair<>(new GradientValue(gradient), Boolean.TRUE);
                } else {
                    TrackingLogger.report(new PlaceholderError(29));
                    return null;
                }
            } else if (color.hasColor()) {
                String colorValue = color.getColor();
                Integer contextColorValue = EnumUtils.parseColor(colorValue);
                if (contextColorValue != null) {
                    colorPair = new Pair<>(new ContextColor(contextColorValue), Boolean.FALSE);
                } else {
                    TrackingLogger.report(new ModelError(0));
                    return null;
                }
            } else if (color.hasGradient()) {
                GradientModel gradient = convertGradient(color.getGradient());
                if (gradient != null) {
                    colorPair = new Pair<>(new GradientValue(gradient), Boolean.FALSE);
                } else {
                    TrackingLogger.report(new ModelError(1));
                    return null;
                }
            } else {
                TrackingLogger.report(new ModelError(2));
                // With no variant set, a null colour is paired here, so the check below leaves the
                // result null after the report.
                colorPair = new Pair<>(null, Boolean.FALSE);

            }
            ColorValue colorValue = colorPair.getFirst();
            boolean fromContext = colorPair.getSecond();
            if (colorValue != null) {
                result = new VastProperties(colorValue, fromContext);
            }
        }
        return result;
    }

    /**
     * Returns null unless the type and the direction both match known enum values; a mismatch is
     * reported with the raw string. Colour strings that do not parse are dropped. For example,
     * colours ["x", parsable] keep one colour, report ModelError(5) and still return a gradient,
     * while a list with no parsable colour reports ModelError(3) and returns null.
     */
    public static GradientModel convertGradient(Rendering.Color.Gradient gradientIn) {

        if (gradientIn != null && gradientIn != Rendering.Color.Gradient.getDefaultInstance()) {
            GradientType typeValue;
            String typeIn = gradientIn.getType();
            typeValue = (GradientType) EnumUtils.findEnum((Enumerated[]) GradientType.values(), typeIn);
            if (typeValue == null) {
                TrackingLogger.report(new ParseError(typeIn, 0));
                return null;
            } else {
                GradientDirection directionValue;
                String directionValueIn = gradientIn.getDirection();

                directionValue = (GradientDirection) EnumUtils.findEnum((Enumerated[]) GradientDirection.values(), directionValueIn);
                if (directionValue == null) {
                    TrackingLogger.report(new ParseError(directionValueIn, 1));
                    return null;
                } else {

                    List<String> colorsIn = gradientIn.getColorsList();
                    ArrayList<Integer> parsedColors = new ArrayList<>();
                    for (String colorIn : colorsIn) {
                        Integer parsedColor = EnumUtils.parseColor(colorIn);
                        if (parsedColor != null) {
                            parsedColors.add(parsedColor);
                        }
                    }
                    if (parsedColors.isEmpty()) {
                        TrackingLogger.report(new ModelError(3));
                        return null;
                    } else {

                        List<Integer> colorsValue = parsedColors;
                        if (parsedColors.size() != colorsIn.size()) {
                            TrackingLogger.report(new ModelError(5));
                        }
                        return new GradientModel(typeValue, directionValue, colorsValue);
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when the image or its resource is missing. The scale enum maps to 1 through 4.
     * Any other constant is reported and becomes 0, as does a null scale, and 0 is then replaced
     * by 1. For example, an unlisted scale value ends with the same value as SCALE_TYPE_NONE.
     */
    public static ImageModel convertImage(Rendering.Image image) {

        if (image != null && image != Rendering.Image.getDefaultInstance()) {

            ActivityHolder resourceValue = convertResource(image.getResource());
            if (resourceValue != null) {

                int scaleTypeInt;
                Rendering.Image.ScaleType scaleType = image.getScale();
                int scaleValue = 0;
                if (scaleType != null) {
                    switch (scaleType) {
                        case SCALE_TYPE_NONE: {
                            scaleTypeInt = 1;
                            break;
                        }
                        case SCALE_TYPE_TO_FILL: {
                            scaleTypeInt = 2;
                            break;
                        }
                        case SCALE_TYPE_ASPECT_FILL: {
                            scaleTypeInt = 3;
                            break;
                        }
                        case SCALE_TYPE_ASPECT_FIT: {
                            scaleTypeInt = 4;
                            break;
                        }
                        default: {
                            scaleTypeInt = scaleValue;
                            TrackingLogger.report(new RenderError(3, scaleType));
                        }
                    }
                } else {
                    scaleTypeInt = scaleValue;
                }
                if (scaleTypeInt != 0) {
                    scaleValue = scaleTypeInt;
                } else {
                    scaleValue = 1;
                }
                return new ImageModel(scaleValue, resourceValue);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Variants are tried in the order base64, URL list, single URL, payload, and within a payload
     * HTML before XML. A payload with neither, or a resource with no variant, is reported and
     * gives null. A null or default resource returns null without a report.
     */
    public static ActivityHolder convertResource(Rendering.Resource resource) {
        if (resource != null && resource != Rendering.Resource.getDefaultInstance()) {
            Object resourceValue;
            if (resource.hasBase64()) {
                resourceValue = new Base64Resource(resource.getBase64());
            } else if (resource.hasUrls()) {
                resourceValue = new UrlResource(resource.getUrls().getUrlsList());
            } else if (resource.hasUrl()) {
                resourceValue = new UrlResource(resource.getUrl());
            } else if (resource.hasPayload()) {
                Rendering.Resource.Payload payload = resource.getPayload();
                if (payload.hasHtml()) {
                    resourceValue = new HtmlResource(payload.getHtml());
                } else if (payload.hasXml()) {
                    resourceValue = new XmlResource(payload.getXml());
                } else {
                    resourceValue = null;
                    TrackingLogger.report(new ModelError(8));
                }
            } else {
                resourceValue = null;
                TrackingLogger.report(new ModelError(9));
            }
            if (resourceValue != null) {
                return new ActivityHolder(11, resourceValue);
            }
        }
        return null;
    }
}
